// Stand-in for Google Mobile Ads' VideoController: no ad ever carries a video.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
