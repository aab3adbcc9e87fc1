/*
 * Supplies VersionInfo objects through one shared Factory, which builds a new instance on every
 * request.
 */
package sdk.version;

public final class VersionProvider {

    public static final Factory factory = new Factory();

    public static VersionInfo getVersionInfo() {
        return factory.createVersionInfo();
    }

    public static final class Factory {
        /**
         * Private, so only VersionProvider can construct one.
         */
        private Factory() {}

        public final VersionInfo createVersionInfo() {
            return new VersionInfo();
        }
    }
}
