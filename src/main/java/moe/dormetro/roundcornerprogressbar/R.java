package moe.dormetro.roundcornerprogressbar;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int rcpb_progress = 2130903848;
        public static int rcpb_progress_color = 2130903849;
        public static int rcpb_stroke_color = 2130903850;
        public static int rcpb_stroke_width = 2130903851;

        private attr() {
        }
    }

    public static final class string {
        public static int app_name = 2131689501;

        private string() {
        }
    }

    public static final class styleable {
        public static int RoundCornerProgressBar_rcpb_progress = 0;
        public static int RoundCornerProgressBar_rcpb_progress_color = 1;
        public static int RoundCornerProgressBar_rcpb_stroke_color = 2;
        public static int RoundCornerProgressBar_rcpb_stroke_width = 3;
        public static int[] RoundCornerProgressBar = {
                attr.rcpb_progress,
                attr.rcpb_progress_color,
                attr.rcpb_stroke_color,
                attr.rcpb_stroke_width
        };

        private styleable() {
        }
    }
}
