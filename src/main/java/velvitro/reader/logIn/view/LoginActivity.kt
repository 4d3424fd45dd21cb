package velvitro.reader.logIn.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.ui.base.activity.BaseActivity
import es.velvitro.librarium.R
import velvitro.reader.logIn.model.LoginPresenter
import velvitro.reader.logIn.model.models.ClientLibrary
import velvitro.reader.main.view.MainActivity

/** The login screen: the libraries, user and password, the error of the last try. */
class LoginActivity : BaseActivity() {

    private lateinit var presenter: LoginPresenter
    private lateinit var libraries: Spinner
    private lateinit var user: EditText
    private lateinit var password: EditText
    private lateinit var error: TextView
    private var libraryList: List<ClientLibrary> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        libraries = findViewById(R.id.login_libraries)
        user = findViewById(R.id.login_user)
        password = findViewById(R.id.login_password)
        error = findViewById(R.id.login_error)
        presenter = LoginPresenter(this)
        libraries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                presenter.onLibrarySelected(libraryList[position])

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        findViewById<Button>(R.id.login_button).setOnClickListener {
            error.visibility = View.GONE
            presenter.login(user.text.toString(), password.text.toString())
        }
        presenter.loadLibraries()
    }

    fun showLibraries(list: List<ClientLibrary>) {
        libraryList = list
        libraries.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, list.map { it.name })
    }

    fun showError(message: String) {
        error.text = message
        error.visibility = View.VISIBLE
    }

    fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
