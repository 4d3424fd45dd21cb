/*
 * Holds the display state for one invitation row. bind chooses the email prompt label from the
 * configured customer type. It then maps the invitation's status to the visibility of the remove
 * and forward controls, whether the email is editable, and an optional error message resource. The
 * copied id and email are used later by isEmailValid. setError lets callers replace the error
 * after binding.
 */
package velvitro.reader_kotlin.ui.user.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.velvitro.librarium.R
import app.core.ui.user.invitation.InvitationUi
import velvitro.reader.domain.config.LibraryType
import velvitro.reader.domain.account.InvitationStatus
import velvitro.reader.utils.EmailValidator
import velvitro.reader_kotlin.ui.commons.viewmodel.BaseViewModel

class InvitationItemViewModel : BaseViewModel() {

	/**
	 * Holds View.VISIBLE or View.INVISIBLE. INVISIBLE keeps the control's layout space.
	 */
	private val _visibilityRemove: MutableLiveData<Int> = MutableLiveData()
	val visibilityRemove: LiveData<Int>
		get() = _visibilityRemove

	private val _visibilityForward: MutableLiveData<Int> = MutableLiveData()
	val visibilityForward: LiveData<Int>
		get() = _visibilityForward

	private val _emailReadOnly: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

	val emailReadOnly: LiveData<Boolean>
		get() = _emailReadOnly

	/**
	 * Holds a string resource id, or null when no error is shown.
	 */
	private val _emailError: MutableLiveData<Int?> = MutableLiveData()
	val emailError: LiveData<Int?>
		get() = _emailError

	private val _promptEmail: MutableLiveData<Int> = MutableLiveData()
	val promptEmail: LiveData<Int>
		get() = _promptEmail

	var isSelected = false

	var id: Int? = null

	var email: String? = null

	fun bind(invitationUi: InvitationUi) {

		// This is null when the config or its customer type is missing. The comparison below is
		// then false, and the general label is used.
		val customerType = handlePreferences.getConfig()?.customerType?.dbValue

		if (customerType == LibraryType.SCHOOL.toString()) {
			_promptEmail.value = R.string.GUESTS_TEXT_BOX_LABEL_SCHOOL
		} else {
			_promptEmail.value = R.string.GUESTS_TEXT_BOX_LABEL
		}

		id = invitationUi.getId()
		email = invitationUi.getEmail()

		// Every branch sets all four values, so rebinding leaves nothing from the earlier
		// invitation. The exception is when the error lookup throws, which leaves _emailError
		// unchanged.
		when (invitationUi.getStatus()) {
			InvitationStatus.Draft, InvitationStatus.New -> {
				// An unsaved draft with id 0 hides remove, while an invitation with id 5 shows it.
				_visibilityRemove.value = if (invitationUi.getId() == 0) View.INVISIBLE else View.VISIBLE
				_visibilityForward.value = View.INVISIBLE
				_emailReadOnly.value = false
				_emailError.value = null
			}

			InvitationStatus.Accepted -> {
				_visibilityRemove.value = View.INVISIBLE
				_visibilityForward.value = View.INVISIBLE
				_emailReadOnly.value = true
				_emailError.value = null
			}

			InvitationStatus.Sent -> {
				_visibilityRemove.value = View.INVISIBLE
				_visibilityForward.value = View.VISIBLE
				_emailReadOnly.value = true
				_emailError.value = null
			}

			is InvitationStatus.Error -> {
				_visibilityRemove.value = View.VISIBLE
				_visibilityForward.value = View.INVISIBLE
				_emailReadOnly.value = false
				try {
					val status = invitationUi.getStatus() as InvitationStatus.Error
					// The three known codes map to specific messages. Any other code stores
					// Int.ZERO rather than null, so observers still receive a non-null value.
					when (status.getCode()) {
						"EMAIL_DUPLICATE" -> _emailError.value = R.string.GUESTS_DUPLICATED_EMAIL
						"EMAIL_INVITATION_ALREADY_EXISTS" -> _emailError.value = R.string.GUESTS_ERROR_ALREADY_INVITED
						"EMAIL_ASSOCIATED_WITH_EXISTING_ACCOUNT" -> _emailError.value = R.string.GUESTS_ERROR_USED_INVITATION
						else -> _emailError.value = Int.ZERO
					}
				} catch (x: Exception) {
					//FALLTHROUGH
				}
			}
		}

	}

	/**
	 * A null email fails the `== true` check, so the method returns false without calling
	 * EmailValidator.
	 */
	fun isEmailValid(): Boolean =
		(email?.isNotEmpty() == true) && (EmailValidator.isValid(email ?: String.EMPTY))

	fun setError(resource: Int) {
		_emailError.value = resource
	}

}
