/*
 * Lets the user either set up recovery details (an email and an answer to a chosen security
 * question) or use them to remove the app lock, depending on an intent extra read in onCreate. In
 * setup mode the save buttons write the lowercased, trimmed inputs to Pref, and initSecurity fills
 * the fields from what is already stored. In recovery mode the same buttons become checks:
 * checkAuthenEmail and checkAuthenQuestions compare the input with the stored values and, on a
 * match, call recoveryLock. Both modes share the Pref keys "PREF_SECURITY_EMAIL",
 * "PREF_SECURITY_QUESTION" and "questionId", so a value saved in setup mode is what recovery mode
 * compares against.
 */
package mrt.battery.health.activitys

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.SecurityQuestion
import mrt.battery.health.views.CustomSpinnerMc
import org.koin.android.ext.android.inject
import java.util.Locale

class RecoverPassWord : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    lateinit var spinnerQuestion: CustomSpinnerMc
    lateinit var btnSaveEmail: AppCompatButton
    lateinit var btnSaveQuestion: AppCompatButton
    private val gson: Gson by inject()
    lateinit var tvTitleSetting: TextView
    /**
     * Built once on first use, and only the setup-mode save uses it. Each save overwrites its
     * answer and stores the whole object as JSON under "PREF_SECURITY_QUESTION".
     */
    private val securityQuestion by lazy {
        SecurityQuestion()
    }

    /**
     * Chooses the mode. The buttons and their click handlers both branch on it, so it must be set
     * before the listeners run.
     */
    var isForgotPass: Boolean = false
    lateinit var edtAnswer: AppCompatEditText
    lateinit var edtEmail: AppCompatEditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_pass_word)
        toolbar = findViewById(R.id.toolbar)
        spinnerQuestion = findViewById(R.id.spinnerQuestion)
        btnSaveEmail = findViewById(R.id.btnSaveEmail)
        btnSaveQuestion = findViewById(R.id.btnSaveQuestion)
        tvTitleSetting = findViewById(R.id.tvTitleSetting)
        edtAnswer = findViewById(R.id.edtAnswer)
        edtEmail = findViewById(R.id.edtEmail)
        var openPass = ""
        try {
            // If the extra is missing, getStringExtra gives null and toString() turns it into the
            // text "null".
            openPass = intent.getStringExtra("isForgotPass").toString()
        } catch (e: Exception) {
        }
        // Only the exact extra "isForgotPass" gives false, which is setup mode. Any other value,
        // including "null" from a missing extra, gives true, which is recovery mode.
        isForgotPass = openPass != "isForgotPass"
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        spinnerQuestion.setupSpinnerWithValue(R.array.question_bank, R.array.question_bank_id, object :
            CustomSpinnerMc.OnItemSelectedListener {

            override fun onItemSelected(position: Int, name: String, value: String) {
                // A position of -1 is not stored. The selected index is saved as "questionId", and
                // both modes read it back to restore the spinner.
                if (position != -1) {
                    Pref.putInt("questionId", position)
                    Log.i("thanh123", "position=  $position")
                }

            }
        })

        if (!isForgotPass) {
            initSecurity()
        } else {
            toolbar.title = getString(R.string.pass_recovery)
            btnSaveEmail.text = AppLications.getInstance().getString(R.string.check_now)
            btnSaveQuestion.text = AppLications.getInstance().getString((R.string.check_now))
            val securityQuestionString: String? =
                Pref.getString("PREF_SECURITY_QUESTION", "")
            // With no saved question, the question views and their button are hidden, so only the
            // email check can be used.
            if (!securityQuestionString.isNullOrEmpty()) {
                val s = gson.fromJson(
                    securityQuestionString,
                    SecurityQuestion::class.java
                )
                Log.i("thanh123", "s.questionId= " + s.questionId)
                spinnerQuestion.setPosition(Pref.getInt("questionId", 0))
            } else {
                tvTitleSetting.beGone()
                spinnerQuestion.beGone()
                edtAnswer.beGone()
                btnSaveQuestion.beGone()
            }
            // The spinner is locked in recovery mode, so it keeps showing the question that was
            // saved.
            spinnerQuestion.setSpinnerEnabled(false)
        }
        btnSaveQuestion.setOnClickListener {
            if (!isForgotPass) {
                // The answer is stored lowercased and trimmed so it matches the same normalisation
                // that checkAuthenQuestions applies to its input.
                securityQuestion.answer = edtAnswer.text.toString().lowercase(Locale.getDefault()).trim()
                Pref.putString(
                    "PREF_SECURITY_QUESTION",
                    gson.toJson(securityQuestion)
                )
                toast(getString(R.string.save_question_success))
            } else {
                checkAuthenQuestions()
            }
        }
        btnSaveEmail.setOnClickListener {
            if (!isForgotPass) {
                val email = edtEmail.text.toString().lowercase(Locale.getDefault()).trim()
                Pref.putString(
                    "PREF_SECURITY_EMAIL",
                    email
                )
                toast(getString(R.string.save_email_success))
            } else {
                checkAuthenEmail()
            }

        }


    }

    private fun checkAuthenEmail() {
        val currentEmail = Pref.getString("PREF_SECURITY_EMAIL", "")
        // An unset recovery email must never match an empty input
        if (!currentEmail.isNullOrEmpty() &&
            edtEmail.text.toString().lowercase(Locale.getDefault()).trim() == currentEmail
        ) {
            AppLications.getInstance().stopRingtone()
            toast("Correct Email!")
            recoveryLock()
        } else {
            toast("Incorrect Email!")
        }
    }

    /**
     * Sets protection type -1 and empties the stored password hash. It then opens MainActivity and
     * finishes, so Back does not return to this screen.
     */
    private fun recoveryLock() {
        Pref.putInt("app_protection_type", -1)
        Pref.putString("APP_PASSWORD_HASH", "")
        toast(getString(R.string.txt_finish))

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Three cases reach the "Incorrect answer" toast: no saved question, an empty stored answer,
     * or a mismatch. The early return on success is what keeps that toast from showing after a
     * correct answer.
     */
    private fun checkAuthenQuestions() {

        val securityQuestionString: String? =
            Pref.getString("PREF_SECURITY_QUESTION", "")
        if (!securityQuestionString.isNullOrEmpty()) {
            val s = gson.fromJson(securityQuestionString, SecurityQuestion::class.java)
            val answerInput = edtAnswer.text.toString().trim().lowercase(Locale.getDefault())
            if (!s.answer.isNullOrEmpty() && answerInput == s.answer) {
                AppLications.getInstance().stopRingtone()
                toast("Correct Answer!")
                recoveryLock()
                return
            }
        }

        toast("Incorrect answer")
    }

    /**
     * Runs only in setup mode and fills the fields from the stored values. The question fields are
     * left blank if nothing was saved.
     */
    private fun initSecurity() {
        val currentEmail = Pref.getString("PREF_SECURITY_EMAIL", "")
        edtEmail.setText(currentEmail)
        val securityQuestionString: String? =
            Pref.getString("PREF_SECURITY_QUESTION", "")
        if (!securityQuestionString.isNullOrEmpty()) {
            val s = gson.fromJson(
                securityQuestionString,
                SecurityQuestion::class.java
            )
            spinnerQuestion.setPosition(Pref.getInt("questionId", 0))
            edtAnswer.setText(s.answer)
        }

    }


    /**
     * Only delegates to super; this screen starts no activity for a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
