// Stand-in for the unserved androidmads QR generator: the content types SettingsDialog passes.
package androidmads.library.qrgenearator;

public final class QRGContents {
    private QRGContents() {
    }

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}
