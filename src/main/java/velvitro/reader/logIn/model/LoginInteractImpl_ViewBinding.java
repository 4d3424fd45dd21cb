/*
 * Fills LoginInteractImpl's resource-annotated fields, four boolean feature flags and four
 * strings, from the given context's resources. No views are involved, so the View constructor uses
 * only the view's context, and unbind has nothing to release.
 */
package velvitro.reader.logIn.model;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import es.velvitro.librarium.R;

public class LoginInteractImpl_ViewBinding implements Unbinder {
    @Deprecated
    public LoginInteractImpl_ViewBinding(LoginInteractImpl target, View source) {
        // Passes on the view's context, so the same resources are read as with the Context
        // constructor.
        this(target, source.getContext());
    }

    public LoginInteractImpl_ViewBinding(LoginInteractImpl target, Context context) {
        Resources res = context.getResources();
        target.hasActivationEnabled = res.getBoolean(R.bool.hasActivationEnabled);
        target.hasLoginByUrl = res.getBoolean(R.bool.hasUrlLogin);
        target.hasOAuthLogin = res.getBoolean(R.bool.hasOauthLogin);
        target.hasOauthLoginWithGoogle = res.getBoolean(R.bool.hasOauthLoginWithGoogle);
        target.loginUrl = res.getString(R.string.urlPreviousLogin);
        target.callback = res.getString(R.string.callback);
        target.redirectUri = res.getString(R.string.oauth_redirect_uri);
        target.strUnexpectedError = res.getString(R.string.REUSABLE_KEY_GENERIC_ERROR);
    }

    /** Only resources were bound, so there are no views to release. */
    @Override
    public void unbind() {
    }
}
