package d.k.b;

/**
 * Stand-in for the Kotlin runtime checks (kotlin.jvm.internal.Intrinsics) that the decompiled
 * Java files (InProcessTaskFragment, MapFragment, ProfileFragment) call under this obfuscated
 * package: the same checks, handed on to the Kotlin runtime.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
