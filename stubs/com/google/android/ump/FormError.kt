// Stand-in for the User Messaging Platform's FormError: why a consent form could not be shown.
package com.google.android.ump

class FormError(val message: String)
