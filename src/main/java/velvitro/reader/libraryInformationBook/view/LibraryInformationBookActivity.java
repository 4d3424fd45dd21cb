/*
 * Shows one book's author, title, publisher, summary and cover, taken from a BookRecord passed in
 * the launching intent's extras. onCreate binds the views before it reads the record and fills
 * them, because bindBookData writes into the bound TextViews and thumbnail. On non-tablet layouts
 * it also looks up a MotionLayout panel and an arrow. Clicks on the info container then move the
 * panel between its start and end states and rotate the arrow, and infoExpanded records which way
 * the next click goes.
 */
package velvitro.reader.libraryInformationBook.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.velvitro.librarium.R;

import app.ui.base.activity.BaseActivity;

import app.core.records.domain.model.BookRecord;
import app.core.bookinfo.model.BookInfoModel;
import app.core.bookdetail.presenter.BookInfoPresenter;

import velvitro.reader.utils.ColorUtils;
import velvitro.reader.utils.glide.GlideHelper;
import velvitro.reader.utils.widgets.ThumbnailImageView;

public class LibraryInformationBookActivity extends BaseActivity implements LibraryInformationBookView {
    @BindView(R.id.info_author)
    TextView txAuthor;
    @BindView(R.id.info_title)
    TextView txTitle;
    @BindView(R.id.info_publisher)
    TextView txPublisher;
    @BindView(R.id.info_resume)
    TextView txResume;
    @BindView(R.id.info_thumbnail)
    ThumbnailImageView thumbnail;

    @BindDrawable(R.drawable.acsm_thumbnail)
    Drawable thumbDefault;

    @BindDimen(R.dimen.dimen_margin_info_book_left_right_thumbnail_view)
    int marginInfoBookLeftrightThumbnailview;

    private BookRecord record;
    private MotionLayout infoContainer;
    private AppCompatImageView arrowImage;
    /**
     * Starts true, so the first click runs transitionToEnd. It flips after every click, even on
     * tablets, where no transition runs.
     */
    private boolean infoExpanded = true;

    private void bindBookData() {
        txAuthor.setText(this.record.getAuthor());
        txTitle.setText(this.record.getTitle());
        txPublisher.setText(this.record.getPublisher());
        txResume.setText(this.record.getResume());

        loadThumbnail(this.record.getThumbnailUrl());
    }

    /**
     * When the intent carries no extras, record is left as it was. The key must match the one used
     * by the code that starts this activity.
     */
    private void readRecordFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.record = bundle.getParcelable("bundler_record_id");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_information_book);

        // Must come after setContentView so that the annotated views exist to be bound.
        ButterKnife.bind(this);

        // Tablet layouts skip these lookups and leave infoContainer and arrowImage null.
        // toggleContainerInfo checks for tablets and for a null arrow before using them.
        if (!ColorUtils.isTablet()) {
            this.infoContainer = findViewById(R.id.container_info);
            this.arrowImage = findViewById(R.id.info_container_arrow);
        }

        readRecordFromIntent(getIntent());

        bindBookData();

        new BookInfoPresenter(this, new BookInfoModel());

        resetNavIcon();
        // Removes the action bar shadow on API 21 and later, where setElevation is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getSupportActionBar().setElevation(0);
    }


    public void loadThumbnail(String thumbnailUrl) {
        GlideHelper.getInstance().loadImage(thumbnailUrl, this.thumbnail, R.drawable.acsm_thumbnail, false);
        // The cover is shown only once the image loader has set a drawable
        this.thumbnail.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layout changes can fire before the loader delivers the image. Until a drawable
                // is present the view stays invisible but keeps its space. Once the drawable
                // appears, the shadow background is applied and the listener removes itself, so
                // this branch runs only once.
                if (thumbnail.getDrawable() != null) {
                    thumbnail.setBackgroundResource(R.drawable.cover_shadow);
                    thumbnail.removeOnLayoutChangeListener(this);
                    thumbnail.setVisibility(View.VISIBLE);
                } else {
                    thumbnail.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.container_info)
    void toggleContainerInfo() {
        if (!ColorUtils.isTablet()) {
            if (infoExpanded) {
                this.infoContainer.transitionToEnd();
            } else {
                this.infoContainer.transitionToStart();
            }
        }
        if (this.arrowImage != null) {
            // Toggles between two positions. A rotation of 0 animates to 180 degrees, and any
            // other value, such as 90 halfway through an earlier animation, animates back to 0
            // over 500 ms.
            final float rotation = this.arrowImage.getRotation() == 0 ? 180.0f : 0.0f;
            this.arrowImage.animate()
                    .rotation(rotation)
                    .setDuration(500)
                    .start();
        }
        infoExpanded = !infoExpanded;
    }
}
