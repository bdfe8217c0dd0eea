// Stand-in for Google Mobile Ads' AdRequest: a request that nothing ever serves.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
