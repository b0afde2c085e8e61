package zenvivel.zalrodor.net.mylibrary;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int hwpush_NoActionBar = 0x7f110217;

        private style() {
        }
    }

    public static final class drawable {
        public static final int logo = 0x7f080275;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100052;
        public static final int hwpush_ability_value = 0x7f1000c7;
        public static final int system_default_channel = 0x7f100155;

        private string() {
        }
    }
}
