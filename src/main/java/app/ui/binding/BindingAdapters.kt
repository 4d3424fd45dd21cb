/*
 * Data binding adapters that push LiveData values into views. Most public adapters find the
 * hosting AppCompatActivity with findActivity, observe the LiveData with that activity as
 * lifecycle owner, and hand each emitted value to a private apply helper that sets one view
 * property. With no AppCompatActivity found, or a null LiveData, nothing is observed;
 * bindTextOrHide hides its view instead. Some adapters take plain values and apply them once. Of
 * these, bindImageResourceId, bindSelectableImage and bindItemDecoration still do nothing without
 * an activity.
 */
package app.ui.binding

import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.TransitionOptions
import com.google.android.material.textfield.TextInputLayout
import es.velvitro.librarium.R
import app.data.model.ImageResourceInfo
import app.ui.binding.records.model.RecordItem
import app.utils.EditTextUtils
import velvitro.reader.base.view.App
import velvitro.reader.domain.PurchaseStatus
import velvitro.reader.gamification.view.widget.RankingGlobalFrame
import velvitro.reader.gamification.view.widget.RankingMonthFrame
import velvitro.reader.suggestPurchase.view.widgets.SuggestPurchaseStatusTextView
import velvitro.reader.utils.ColorUtils
import velvitro.reader.utils.widgets.SelectableImageView
import velvitro.reader_kotlin.ui.commons.recordlistview.view.RecyclerRecordsView

/**
 * Read-only state is re-applied on every emission, so the field can switch between editable and
 * locked while the activity lives.
 */
@BindingAdapter("bindReadOnly")
fun AppCompatEditText.bindReadOnly(data: LiveData<Boolean>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyReadOnly(it) })
	}
}

private fun AppCompatEditText.applyReadOnly(isReadOnly: Boolean) {
	EditTextUtils.setReadOnly(isEditText = this, readOnly = isReadOnly, flags = if (isReadOnly) InputType.TYPE_NULL else InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
}


/**
 * Each urlData emission starts a fresh Glide load with the given options. colorCode is applied
 * once at bind time, not observed. Each non-empty colorData emission swaps the image for a tinted
 * circle.
 */
@BindingAdapter("bindUrl", requireAll = false)
fun AppCompatImageView.bindUrl(colorData: LiveData<String>?, urlData : LiveData<String>?, imagenPreview :Int?, imagenError :Int?, centerCrop: Boolean?, roundedCorners : Boolean?, transformation : TransitionOptions<*, in android.graphics.drawable.Drawable>?, isAnimation: Boolean?, colorCode: Int?) {
	findActivity(this)?.let { act ->
		urlData?.observe(act, { applyUrl( act, imagenPreview,imagenError,centerCrop,roundedCorners, transformation, isAnimation, it) })
		// ColorUtils turns colorCode into a hex string for the tint and supplies the alpha
		// separately.
		colorCode?.let {color ->
			setColorFilter(Color.parseColor(ColorUtils.getHexColor(color)))
			alpha =(ColorUtils.getAlpha(color))
		}
		colorData?.observe(act, { applyUrlColor(it) })
	}
}

private fun AppCompatImageView.applyUrlColor(urlColor: String) {
	// An empty string leaves the image untouched. A non-empty one must be parseable by
	// Color.parseColor (e.g. "#FF0000"), which throws otherwise; it tints a transparent circle
	// drawable loaded from the application context.
	if (urlColor.isNotEmpty()) {
		setImageDrawable(ContextCompat.getDrawable(App.getAppContext(), R.drawable.circle_color_transparent))
		setColorFilter(Color.parseColor(urlColor))
	}
}

private fun AppCompatImageView.applyUrl(act: AppCompatActivity, imagenPreview: Int?, imagenError: Int?, centerCrop: Boolean?, roundedCorners: Boolean?, transformation: TransitionOptions<*, in android.graphics.drawable.Drawable>?, isAnimation: Boolean?, url: String?) {
	// Each option below is added only when its argument asks for it; DiskCacheStrategy.ALL caches
	// both the fetched data and the decoded resource.
	val reqBuilder= Glide.with(act!!).asDrawable()
	reqBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
	imagenPreview?.let {
		reqBuilder.placeholder(it)
	}
	imagenError?.let {
		reqBuilder.error(it)
	}
	// Null centerCrop and roundedCorners both count as false.
	if(centerCrop?:false){
		reqBuilder.apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
	}
	if(roundedCorners?:false){
		// Rounded corners also centre-crop, with Glide's RoundedCorners radius of 8 pixels.
		reqBuilder.transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))
	}
	transformation?.let {
		reqBuilder.transition(transformation)
	}
	// Only an explicit false calls dontAnimate; null keeps the default.
	if(isAnimation!=null && !isAnimation){
		reqBuilder.dontAnimate()
	}
	reqBuilder.load(url).into(this)
}


/**
 * Applies a plain value once rather than observing, yet still needs an AppCompatActivity. A null
 * id leaves the current image.
 */
@BindingAdapter("bindImageResourceId")
fun AppCompatImageView.bindImageResourceId(imageResourceId: Int?) {
	findActivity(this)?.let { act ->
		if (imageResourceId != null) {
			if (imageResourceId == -1) {
				//-1 should hide the icon.
				setImageDrawable(null)
			} else {
				setImageResource(imageResourceId)
			}
		}
	}
}

/**
 * Each emitted Int is set as-is, so it must be View.VISIBLE, INVISIBLE or GONE.
 */
@BindingAdapter("bindVisibility")
fun View.bindVisibility(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyVisibility(it) })
	}
}

private fun View.applyVisibility(visibility: Int) {
	this.visibility = visibility
}

/**
 * An Int is treated as a resource id and a String goes to setSelectableImage; null or any other
 * type is ignored.
 */
@BindingAdapter("bindSelectableImage")
fun SelectableImageView.bindSelectableImage(data: Any?) {
	findActivity(this)?.let { activity ->
		if(data != null){
			if(data is Int) setSelectableImageResource(data)
			else if(data is String) setSelectableImage(data)
		}
	}
}


@BindingAdapter("bindEnabled")
fun AppCompatButton.bindEnabled(data: LiveData<Boolean>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyEnabled(it) })
	}
}

private fun AppCompatButton.applyEnabled(enabled: Boolean) {
	isEnabled = enabled
	// Disabled buttons are dimmed to 38% opacity and return to full opacity when enabled again.
	alpha = if (enabled) 1f else 0.38f
}

@BindingAdapter("bindText")
fun AppCompatTextView.bindText(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyText(it) })
	}
}

private fun AppCompatTextView.applyText(textResource: Int) {
	// Only positive resource ids are applied. 0 or a negative value keeps the current text, so
	// this adapter can never clear it.
	if (textResource > 0) setText(textResource)
}

@BindingAdapter("bindInputError")
fun TextInputLayout.bindInputError(data: LiveData<Int?>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyInputError(activity, it) })
	}
}

private fun TextInputLayout.applyInputError(activity: AppCompatActivity, textResource: Int?) {
	if (textResource != null) {
		// A non-positive id still turns the error state on, with a single-space message so no
		// visible text appears; e.g. 0 sets error to " ".
		if (textResource > 0) error = activity.getString(textResource) else error = " "
		isErrorEnabled = true
	} else {
		//Disable error state;
		isErrorEnabled = false
		error = null
	}
}

/**
 * Shares the bindText attribute with AppCompatTextView.bindText; the two differ in view class and
 * in LiveData element type (String here, Int there).
 */
@BindingAdapter("bindText")
fun TextView.bindTextOrHide(data: LiveData<String>?) {
	findActivity(this)?.also { act ->
		data?.observe(act, { applyTextOrHide(it) })
    } ?: run {
        visibility = View.GONE
    }
}

private fun TextView.applyTextOrHide(text: String) {
    // Empty text hides the view with GONE, which frees its layout space, and also clears the text.
    visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    setText(text)
}

/**
 * This and the five ranking adapters below share one pattern: each forwards a single Int to the
 * matching global or month frame setter.
 */
@BindingAdapter("bindGlobalTotalUsers")
fun RankingGlobalFrame.bindGlobalTotalUsers(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyGlobalTotalUsers(it) })
	}
}

/**
 * The global frame's setGlobal* setters mirror the month frame's setMonth* ones.
 */
private fun RankingGlobalFrame.applyGlobalTotalUsers(totalUsers: Int) {
	setGlobalTotalUsers(totalUsers)
}

@BindingAdapter("bindMonthTotalUsers")
fun RankingMonthFrame.bindMonthTotalUsers(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyMonthTotalUsers(it) })
	}
}
private fun RankingMonthFrame.applyMonthTotalUsers(totalUsers: Int) {
	setMonthTotalUsers(totalUsers)
}


@BindingAdapter("bindGlobalScore")
fun RankingGlobalFrame.bindGlobalScore(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyGlobalScore(it) })
	}
}

private fun RankingGlobalFrame.applyGlobalScore(score: Int) {
	setGlobalScore(score)
}

@BindingAdapter("bindGlobalPosition")
fun RankingGlobalFrame.bindGlobalPosition(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyGlobalPosition(it) })
	}
}

private fun RankingGlobalFrame.applyGlobalPosition(position: Int) {
	setGlobalCurrentPosition(position)
}

@BindingAdapter("bindMonthScore")
fun RankingMonthFrame.bindMonthScore(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyMonthScore(it) })
	}
}

private fun RankingMonthFrame.applyMonthScore(score: Int) {
	setMonthScore(score)
}

@BindingAdapter("bindMonthPosition")
fun RankingMonthFrame.bindMonthPosition(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyMonthPosition(it) })
	}
}

private fun RankingMonthFrame.applyMonthPosition(position: Int) {
	setMonthCurrentPosition(position)
}

@BindingAdapter("bindBtnColor")
fun CardView.bindBtnColor(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyBtnColor(activity, it)})
	}
}

/**
 * colorId is a color resource id, not an ARGB value; it is resolved through the activity context.
 */
private fun CardView.applyBtnColor(activity: AppCompatActivity, colorId: Int) {
	setCardBackgroundColor(ContextCompat.getColor(activity, colorId))
}

@BindingAdapter("bindSuggestPurchaseBackground")
fun ConstraintLayout.bindBackgroundSuggestPurchase(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyBackgroundSuggestPurchase(activity, it) })
	}
}

/**
 * bgColor is likewise a color resource id resolved against the activity, not a raw color.
 */
private fun ConstraintLayout.applyBackgroundSuggestPurchase(activity: AppCompatActivity, bgColor: Int) {
	setBackgroundColor(ContextCompat.getColor(activity,bgColor))
}

@BindingAdapter("bindChecked")
fun SwitchCompat.bindChecked(data: LiveData<Boolean>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyChecked(it) })
	}
}

private fun SwitchCompat.applyChecked(checked: Boolean) {
	isChecked=checked
}

@BindingAdapter("bindProgress")
fun ProgressBar.bindProgress(data: LiveData<Int>?, maxValue: Int?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyProgress(maxValue, it) })
	}
}

private fun ProgressBar.applyProgress(maxValue: Int?, progressValue: Int) {
	// A null maxValue keeps the bar's current max. Max is set before progress, so progress is
	// clamped against the new max.
	max = maxValue ?: max
	progress = progressValue
}

@BindingAdapter("bindEditTextError")
fun AppCompatEditText.bindEditTextError(data: LiveData<Int?>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyEditTextError(activity, it) })
	}
}

private fun AppCompatEditText.applyEditTextError(activity: AppCompatActivity, textResource: Int?) {
	// Both null and 0 clear the error; any other value is looked up as a string resource. There is
	// no blank-message case as in applyInputError.
	if (textResource != null && textResource != 0) {
		error = activity.getString(textResource)
	} else {
		error = null
	}
}

@BindingAdapter("bindHint")
fun TextInputLayout.bindHint(data: LiveData<Int>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyHint(activity, it) })
	}
}

private fun TextInputLayout.applyHint(activity: AppCompatActivity, textResource: Int) {
	// There is no guard on the id: every emitted value is looked up as a string resource.
	hint = activity.getString(textResource)
}

@BindingAdapter("bindContentDescription")
fun AppCompatImageView.bindContentDescription(data: LiveData<String>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyContentDescription(it) })
	}
}

private fun AppCompatImageView.applyContentDescription(contentDescription: String?) {
	this.contentDescription = contentDescription
}

@BindingAdapter("bindRecords")
fun RecyclerRecordsView.bindRecords(data: LiveData<List<RecordItem>>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyRecords(it) })
	}
}

private fun RecyclerRecordsView.applyRecords(list: List<RecordItem>) {
	setRecordItems(list)
}

@BindingAdapter("bindStatus")
fun SuggestPurchaseStatusTextView.bindStatus(data: LiveData<PurchaseStatus>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applyStatus(activity, it) })
	}
}

private fun SuggestPurchaseStatusTextView.applyStatus(activity: AppCompatActivity, textResource: PurchaseStatus) {
	// Only the enum constant's name string reaches the view, so renaming a PurchaseStatus constant
	// changes what setStatus receives.
	this.setStatus(textResource.name)
}

@BindingAdapter("bindSelectable")
fun RecyclerRecordsView.bindSelectable(data: LiveData<Boolean>?) {
	findActivity(this)?.let { activity ->
		data?.observe(activity, { applySelectable(it) })
	}
}

private fun RecyclerRecordsView.applySelectable(isSelectable: Boolean) {
	setIsTypeSelectable(isSelectable)
}

@BindingAdapter("recyclerItemAnimator")
fun RecyclerView.bindItemAnimator(itemAnimator: DefaultItemAnimator?) {
	// A null animator keeps the RecyclerView's current one.
	itemAnimator?.let {
		this.itemAnimator = it
	}
}

@BindingAdapter("recyclerItemDecoration")
fun RecyclerView.bindItemDecoration(divider: Drawable?) {
	// Each call appends another vertical divider and removes none, so repeated bindings stack
	// dividers; a null drawable adds nothing.
	findActivity(this)?.let { activity ->
		divider?.let {
			DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
				setDrawable(it)
			}.also { decoration ->
				addItemDecoration(decoration)
			}
		}
	}
}

@BindingAdapter("pAdapter")
fun RecyclerView.bindAdapter(pAdapter: RecyclerView.Adapter<*>) {
    // Replaces any adapter set before; the parameter is non-null.
    adapter = pAdapter
}

@BindingAdapter("bindItemResource")
fun AppCompatImageView.bindImageResource(itemResource: ImageResourceInfo?) {
	// Elvis binds tighter than '>', so this reads (resourceId ?: 0) > 0: a null info, or a
	// resource id of 0 or below, hides the icon.
	val showResource = itemResource?.resourceId ?: 0 > 0
	if (showResource) {
		this.visibility = View.VISIBLE
		// The !! holds, because showResource is true only when itemResource is non-null.
		this.setImageResource(itemResource!!.resourceId)
		this.contentDescription = itemResource.contentDescription
    } else {
        // INVISIBLE keeps the icon's layout space, unlike the GONE used by applyTextOrHide; the
        // description is set to an empty string.
        this.visibility = View.INVISIBLE
        this.contentDescription = ""
    }
}

/**
 * Walks the ContextWrapper chain through baseContext, since a view's context may wrap the
 * activity, e.g. in a ContextThemeWrapper. Returns the first AppCompatActivity met, or null once a
 * context that is not a ContextWrapper is reached. An Activity that is not an AppCompatActivity is
 * passed over, and its base context is searched.
 */
fun findActivity(view: View): AppCompatActivity? {
	var context = view.context
	while (context is ContextWrapper) {
		if (context is AppCompatActivity) {
			return context
		}
		context = context.baseContext
	}
	return null
}
