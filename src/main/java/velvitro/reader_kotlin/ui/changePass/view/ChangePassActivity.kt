package velvitro.reader_kotlin.ui.changePass.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityChangedPassBinding
import app.usecase.ChangePassword
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Changes the logged-in user's password: the current one, the new one and the new one repeated.
 * A repeat that does not match, or a current password the server refuses, shows the error on its
 * field; a change the server accepts ends the screen with RESULT_OK.
 */
class ChangePassActivity : AppCompatActivity() {

    private val changePassword: ChangePassword by inject()
    private val preferences: PreferencesHandler by inject()
    private lateinit var binding: ActivityChangedPassBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangedPassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.USER_CHANGE_PASSWORD)
        binding.oldPassword.setHint(R.string.CHANGE_PASS_OLD)
        binding.newPassword.setHint(R.string.CHANGE_PASS_NEW)
        binding.repeatPassword.setHint(R.string.CHANGE_PASS_REPEAT)
        binding.changeButton.setText(R.string.USER_CHANGE_PASSWORD)
        binding.changeButton.setOnClickListener { change() }
    }

    private fun change() {
        val oldPassword = binding.oldPassword.text.toString()
        val newPassword = binding.newPassword.text.toString()
        // A mismatch is caught here, before any request is sent.
        if (newPassword != binding.repeatPassword.text.toString()) {
            binding.repeatPassword.error = getString(R.string.CHANGE_PASS_NOT_MATCHING)
            return
        }
        // Disabled so that a second tap cannot send another request while one is pending. It is
        // re-enabled only on failure, since success closes the screen.
        binding.changeButton.isEnabled = false
        lifecycleScope.launch {
            // The new password comes first and the current one second.
            changePassword.execute(newPassword, oldPassword, preferences.userId, preferences.sessionId)
                .catch {
                    binding.changeButton.isEnabled = true
                    binding.oldPassword.error = getString(R.string.CHANGE_PASS_WRONG_OLD)
                }
                .collect {
                    setResult(RESULT_OK)
                    finish()
                }
        }
    }
}
