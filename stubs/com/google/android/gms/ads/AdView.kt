// Stand-in for Google Mobile Ads' AdView: an empty frame, no ad ever loads.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context)
