package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int action = 2130903042;
        public static final int argType = 2130903100;
        public static final int destination = 2130903392;
        public static final int enterAnim = 2130903445;
        public static final int exitAnim = 2130903460;
        public static final int launchSingleTop = 2130903643;
        public static final int mimeType = 2130903806;
        public static final int nullable = 2130903875;
        public static final int popEnterAnim = 2130903917;
        public static final int popExitAnim = 2130903918;
        public static final int popUpTo = 2130903919;
        public static final int popUpToInclusive = 2130903920;
        public static final int popUpToSaveState = 2130903921;
        public static final int restoreState = 2130903955;
        public static final int route = 2130903961;
        public static final int startDestination = 2130904033;
        public static final int uri = 2130904247;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int NavAction_android_id = 0;
        public static final int NavAction_destination = 1;
        public static final int NavAction_enterAnim = 2;
        public static final int NavAction_exitAnim = 3;
        public static final int NavAction_launchSingleTop = 4;
        public static final int NavAction_popEnterAnim = 5;
        public static final int NavAction_popExitAnim = 6;
        public static final int NavAction_popUpTo = 7;
        public static final int NavAction_popUpToInclusive = 8;
        public static final int NavAction_popUpToSaveState = 9;
        public static final int NavAction_restoreState = 10;
        public static final int[] NavArgument = {16842755, 16843245, 2130903100, 2130903875};
        public static final int NavArgument_android_defaultValue = 1;
        public static final int NavArgument_android_name = 0;
        public static final int NavArgument_argType = 2;
        public static final int NavArgument_nullable = 3;
        public static final int[] NavDeepLink = {16844014, 2130903042, 2130903806, 2130904247};
        public static final int NavDeepLink_action = 1;
        public static final int NavDeepLink_android_autoVerify = 0;
        public static final int NavDeepLink_mimeType = 2;
        public static final int NavDeepLink_uri = 3;
        public static final int[] NavGraphNavigator = {2130904033};
        public static final int NavGraphNavigator_startDestination = 0;
        public static final int[] Navigator = {16842753, 16842960, 2130903961};
        public static final int Navigator_android_id = 1;
        public static final int Navigator_android_label = 0;
        public static final int Navigator_route = 2;
        public static final int[] NavAction = {16842960, 2130903392, 2130903445, 2130903460, 2130903643, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903955};

        private styleable() {
        }
    }
}
