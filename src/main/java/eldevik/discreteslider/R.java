package eldevik.discreteslider;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ds_count = 0x7f0401cb;
        public static final int ds_inactiveTrackColor = 0x7f0401cc;
        public static final int ds_maxProgress = 0x7f0401cd;
        public static final int ds_minProgress = 0x7f0401ce;
        public static final int ds_mode = 0x7f0401cf;
        public static final int ds_orientation = 0x7f0401d0;
        public static final int ds_progress = 0x7f0401d1;
        public static final int ds_progressOffset = 0x7f0401d2;
        public static final int ds_thumbColor = 0x7f0401d3;
        public static final int ds_thumbPressedColor = 0x7f0401d4;
        public static final int ds_thumbRadius = 0x7f0401d5;
        public static final int ds_tickMarkColor = 0x7f0401d6;
        public static final int ds_tickMarkDashLength = 0x7f0401d7;
        public static final int ds_tickMarkInactiveColor = 0x7f0401d8;
        public static final int ds_tickMarkPatterns = 0x7f0401d9;
        public static final int ds_tickMarkStep = 0x7f0401da;
        public static final int ds_trackColor = 0x7f0401db;
        public static final int ds_trackWidth = 0x7f0401dc;
        public static final int ds_valueLabelDuration = 0x7f0401dd;
        public static final int ds_valueLabelGravity = 0x7f0401de;
        public static final int ds_valueLabelMode = 0x7f0401df;
        public static final int ds_valueLabelTextColor = 0x7f0401e0;
        public static final int ds_valueLabelTextSize = 0x7f0401e1;

        private attr() {
        }
    }

    public static final class id {
        public static final int bottom = 0x7f090084;
        public static final int horizontal = 0x7f090188;
        public static final int left = 0x7f090207;
        public static final int normal = 0x7f090328;
        public static final int range = 0x7f090390;
        public static final int right = 0x7f0903bf;
        public static final int top = 0x7f0904ab;
        public static final int vertical = 0x7f0905ff;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f12002f;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] DiscreteSlider = {0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401d7, 0x7f0401d8, 0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0, 0x7f0401e1};
        public static final int DiscreteSlider_ds_count = 0;
        public static final int DiscreteSlider_ds_inactiveTrackColor = 1;
        public static final int DiscreteSlider_ds_maxProgress = 2;
        public static final int DiscreteSlider_ds_minProgress = 3;
        public static final int DiscreteSlider_ds_mode = 4;
        public static final int DiscreteSlider_ds_orientation = 5;
        public static final int DiscreteSlider_ds_progress = 6;
        public static final int DiscreteSlider_ds_progressOffset = 7;
        public static final int DiscreteSlider_ds_thumbColor = 8;
        public static final int DiscreteSlider_ds_thumbPressedColor = 9;
        public static final int DiscreteSlider_ds_thumbRadius = 10;
        public static final int DiscreteSlider_ds_tickMarkColor = 11;
        public static final int DiscreteSlider_ds_tickMarkDashLength = 12;
        public static final int DiscreteSlider_ds_tickMarkInactiveColor = 13;
        public static final int DiscreteSlider_ds_tickMarkPatterns = 14;
        public static final int DiscreteSlider_ds_tickMarkStep = 15;
        public static final int DiscreteSlider_ds_trackColor = 16;
        public static final int DiscreteSlider_ds_trackWidth = 17;
        public static final int DiscreteSlider_ds_valueLabelDuration = 18;
        public static final int DiscreteSlider_ds_valueLabelGravity = 19;
        public static final int DiscreteSlider_ds_valueLabelMode = 20;
        public static final int DiscreteSlider_ds_valueLabelTextColor = 21;
        public static final int DiscreteSlider_ds_valueLabelTextSize = 22;

        private styleable() {
        }
    }
}
