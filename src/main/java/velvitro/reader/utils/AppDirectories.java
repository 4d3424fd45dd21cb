/*
 * Builds the app's folder layout under the internal files dir and returns File objects and content
 * URIs that point into it. The getters only build a new File from the shared context on each call
 * and create nothing on disk, so callers rely on initDirectories having run. The static block runs
 * it once, the first time the class is used. clearCache hands the cached folders and then the
 * files dir itself to ColorUtils.deleteDirectory.
 */
package velvitro.reader.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import es.velvitro.librarium.R;

import java.io.File;
import java.io.IOException;

import velvitro.reader.base.view.App;

import org.apache.commons.io.FileUtils;

public class AppDirectories {

    /**
     * Read once at class load, so App.getContext() must already return a usable context the first
     * time any member here is touched.
     */
    private static final Context appContext = App.getContext();

    static {
        initDirectories();
    }

    /**
     * All steps run inside one try, in order, so an IOException from createNewFile or
     * copyDirectory skips every step after it, including the legacy move.
     */
    public static void initDirectories() {
        try {
            appContext.getFilesDir().mkdirs();
            getResponseDir().mkdirs();
            getFullBookDir().mkdirs();
            getAudioDir().mkdirs();
            getVideoDir().mkdirs();
            getCoversDir().mkdirs();
            new File(appContext.getFilesDir(), Environment.DIRECTORY_PICTURES).mkdirs();
            getSelfPictureFile().createNewFile();

            // Anything already in the external pictures dir is wiped on every class load, and then
            // the folder is recreated empty. When it falls back to the internal pictures dir, which
            // holds the self picture, nothing is wiped.
            if (getExternalPicturesDir().exists() && !getExternalPicturesDir().equals(getPicturesDir()))
                ColorUtils.deleteDirectory(getExternalPicturesDir());

            getExternalPicturesDir().mkdirs();

            // Move data left in the legacy external storage location into the internal files dir
            File oldDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "data" + File.separator + appContext.getPackageName());
            // Merges the legacy tree into the files dir; commons-io copyDirectory overwrites files
            // that have the same name.
            if (oldDir.exists()) FileUtils.copyDirectory(oldDir, new File(appContext.getFilesDir().toString()));
            oldDir.delete();
        } catch (IOException e) {
            // directory setup is best effort
        }
    }

    /**
     * Nothing is recreated here; the folders come back only when initDirectories runs again.
     */
    public static void clearCache() {
        ColorUtils.deleteDirectory(getAudioDir());
        ColorUtils.deleteDirectory(getResponseDir());
        ColorUtils.deleteDirectory(getFullBookDir());
        ColorUtils.deleteDirectory(getCoversDir());
        ColorUtils.deleteDirectory(appContext.getFilesDir());
    }

    public static File getAudioDir() {
        // The leading separator does not escape the parent, because File joins and normalizes the
        // child, giving filesDir/audio.
        return new File(appContext.getFilesDir(), File.separator+"audio");
    }

    public static File getResponseDir() {
        return new File(appContext.getFilesDir(), ".response") ;
    }

    public static File getCoversDir() {
        return new File(appContext.getFilesDir(), ".covers") ;
    }

    public static File getFullBookDir() {
        return new File(appContext.getFilesDir(), "." + "full_book") ;
    }

    public static File getPicturesDir(){
        return new File(appContext.getFilesDir(), Environment.DIRECTORY_PICTURES) ;
    }

    public static File getExternalPicturesDir() {
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal pictures dir is used.
        return dir == null ? getPicturesDir() : dir;
    }

    public static File getThumbnailDir() {
        return new File(appContext.getFilesDir(), ".thumbnail") ;
    }

    public static File getSelfPictureFile() {
        return new File(getPicturesDir(), "my_self.jpeg");
    }

    public static File getVideoDir(){
        return new File(appContext.getFilesDir(), File.separator+"video") ;
    }

    public static Uri getFileUri(File file) {
        try {
            return FileProvider.getUriForFile(appContext, appContext.getString(R.string.app_file_provider), file);
        } catch(IllegalStateException e) {
            throw e;
        }
    }
}
