package velvitro.reader.logIn.view

import androidx.appcompat.app.AppCompatActivity

/** The login screen (its form and presenter come with the login work). */
class LoginActivity : AppCompatActivity()
