package androidx.navigation;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;

import o.ImageCapture$OutputFileResults;
import o.PostMessageService$1;
import o.getCaptureMode;
import o.lambda$dispatchImage$0;

public final class NavigatorProviderKt {

    private static int nextState;

    private static int currentState = 1;

    private static char[] key = {};

    private static char base = '\u0002';

    public static final <T extends Navigator<? extends NavDestination>> T get(NavigatorProvider provider, String s) {
        int n = currentState + 1;
        nextState = n % 128;
        if (n % 2 == 0) {
            lambda$dispatchImage$0.ICustomTabsCallback(provider, "<this>");
            lambda$dispatchImage$0.ICustomTabsCallback((Object) s,
                    decodeString(new char[]{},
                            (byte) (ImageFormat.getBitsPerPixel(0) + 103), 4 - View.MeasureSpec.getSize(0)).intern());
        } else {
            lambda$dispatchImage$0.ICustomTabsCallback(provider, "<this>");
            lambda$dispatchImage$0.ICustomTabsCallback((Object) s,
                    decodeString(new char[]{},
                            (byte) (ImageFormat.getBitsPerPixel(0) + 126), 2 / View.MeasureSpec.getSize(0)).intern());
        }
        Navigator navigator = provider.getNavigator(s);
        int n2 = nextState + 89;
        currentState = n2 % 128;
        int n3 = n2 % 2;
        return (T) navigator;
    }

    public static final <T extends Navigator<? extends NavDestination>> T get(NavigatorProvider provider,
            ImageCapture$OutputFileResults<T> results) {
        int n = currentState + 61;
        nextState = n % 128;
        Navigator navigator;
        if (n % 2 == 0) {
            lambda$dispatchImage$0.ICustomTabsCallback(provider, "<this>");
            lambda$dispatchImage$0.ICustomTabsCallback(results, "clazz");
            navigator = provider.getNavigator(getCaptureMode.extraCallback(results));
        } else {
            lambda$dispatchImage$0.ICustomTabsCallback(provider, "<this>");
            lambda$dispatchImage$0.ICustomTabsCallback(results, "clazz");
            navigator = provider.getNavigator(getCaptureMode.extraCallback(results));
            int length = ((Object[]) null).length;
        }
        int n2 = nextState + 77;
        currentState = n2 % 128;
        if (n2 % 2 != 0) {
            return (T) navigator;
        }
        int length = ((Object[]) null).length;
        return (T) navigator;
    }

    public static final Navigator<? extends NavDestination> set(NavigatorProvider provider, String s,
            Navigator<? extends NavDestination> navigator) {
        int n = nextState + 13;
        currentState = n % 128;
        if (n % 2 != 0) {
            lambda$dispatchImage$0.ICustomTabsCallback(provider, "<this>");
            char[] encoded = {};
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            lambda$dispatchImage$0.ICustomTabsCallback((Object) s,
                    decodeString(encoded,
                            (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 102),
                            4 - TextUtils.getTrimmedLength("")).intern());
            lambda$dispatchImage$0.ICustomTabsCallback(navigator, "navigator");
        } else {
            lambda$dispatchImage$0.ICustomTabsCallback(provider, "<this>");
            char[] encoded = {};
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            lambda$dispatchImage$0.ICustomTabsCallback((Object) s,
                    decodeString(encoded,
                            (byte) ((degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1) * 46),
                            5 >> TextUtils.getTrimmedLength("")).intern());
            lambda$dispatchImage$0.ICustomTabsCallback(navigator, "navigator");
        }
        Navigator<? extends NavDestination> previous = provider.addNavigator(s, navigator);
        int n2 = currentState + 35;
        nextState = n2 % 128;
        int n3 = n2 % 2;
        return previous;
    }

    public static final void plusAssign(final NavigatorProvider navigatorProvider, final Navigator<? extends NavDestination> navigator) {
        int n = currentState + 43;
        nextState = n % 128;
        int n2 = n % 2;
        lambda$dispatchImage$0.ICustomTabsCallback(navigatorProvider, "<this>");
        lambda$dispatchImage$0.ICustomTabsCallback(navigator, "navigator");
        navigatorProvider.addNavigator(navigator);
        int n3 = nextState + 43;
        currentState = n3 % 128;
        if (n3 % 2 != 0) {
            return;
        }
        int n4 = 2 / 0;
    }

    // Decodes an encoded string by pairwise lookup in the key table, then XOR.
    private static String decodeString(char[] array, byte b, int length) {
        String s;
        synchronized (PostMessageService$1.onRelationshipValidationResult) {
            char[] key = NavigatorProviderKt.key;
            char base = NavigatorProviderKt.base;
            char[] value = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                value[pairLength] = (char) (array[pairLength] - b);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                PostMessageService$1.ICustomTabsCallback = 0;
                while (PostMessageService$1.ICustomTabsCallback < pairLength) {
                    PostMessageService$1.extraCallback = array[PostMessageService$1.ICustomTabsCallback];
                    PostMessageService$1.onMessageChannelReady = array[PostMessageService$1.ICustomTabsCallback + 1];
                    if (PostMessageService$1.extraCallback == PostMessageService$1.onMessageChannelReady) {
                        value[PostMessageService$1.ICustomTabsCallback] = (char) (PostMessageService$1.extraCallback - b);
                        value[PostMessageService$1.ICustomTabsCallback + 1] = (char) (PostMessageService$1.onMessageChannelReady
                                - b);
                    } else {
                        PostMessageService$1.onNavigationEvent = PostMessageService$1.extraCallback / base;
                        PostMessageService$1.asBinder = PostMessageService$1.extraCallback % base;
                        PostMessageService$1.extraCallbackWithResult = PostMessageService$1.onMessageChannelReady
                                / base;
                        PostMessageService$1.ICustomTabsCallback$Stub = PostMessageService$1.onMessageChannelReady
                                % base;
                        if (PostMessageService$1.asBinder == PostMessageService$1.ICustomTabsCallback$Stub) {
                            PostMessageService$1.onNavigationEvent = (PostMessageService$1.onNavigationEvent
                                    + base - 1) % base;
                            PostMessageService$1.extraCallbackWithResult = (PostMessageService$1.extraCallbackWithResult
                                    + base - 1) % base;
                            int first = PostMessageService$1.onNavigationEvent * base
                                    + PostMessageService$1.asBinder;
                            int second = PostMessageService$1.extraCallbackWithResult * base
                                    + PostMessageService$1.ICustomTabsCallback$Stub;
                            value[PostMessageService$1.ICustomTabsCallback] = key[first];
                            value[PostMessageService$1.ICustomTabsCallback + 1] = key[second];
                        } else if (PostMessageService$1.onNavigationEvent
                                == PostMessageService$1.extraCallbackWithResult) {
                            PostMessageService$1.asBinder = (PostMessageService$1.asBinder + base - 1)
                                    % base;
                            PostMessageService$1.ICustomTabsCallback$Stub = (PostMessageService$1.ICustomTabsCallback$Stub
                                    + base - 1) % base;
                            int first = PostMessageService$1.onNavigationEvent * base
                                    + PostMessageService$1.asBinder;
                            int second = PostMessageService$1.extraCallbackWithResult * base
                                    + PostMessageService$1.ICustomTabsCallback$Stub;
                            value[PostMessageService$1.ICustomTabsCallback] = key[first];
                            value[PostMessageService$1.ICustomTabsCallback + 1] = key[second];
                        } else {
                            int first = PostMessageService$1.onNavigationEvent * base
                                    + PostMessageService$1.ICustomTabsCallback$Stub;
                            int second = PostMessageService$1.extraCallbackWithResult * base
                                    + PostMessageService$1.asBinder;
                            value[PostMessageService$1.ICustomTabsCallback] = key[first];
                            value[PostMessageService$1.ICustomTabsCallback + 1] = key[second];
                        }
                    }
                    PostMessageService$1.ICustomTabsCallback += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                value[i] ^= 0x359a;
            }
            s = new String(value);
        }
        return s;
    }
}
