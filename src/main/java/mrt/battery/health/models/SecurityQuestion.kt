/*
 * Question id and answer pair; @Expose marks both fields for Gson.
 */
package mrt.battery.health.models

import com.google.gson.annotations.Expose

data class SecurityQuestion(
    @Expose
    var questionId: String = "-1",
    @Expose
    var answer: String = ""
)
