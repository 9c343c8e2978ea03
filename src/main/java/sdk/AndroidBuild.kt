package sdk

import platform.BasePlatform

class AndroidBuild : BasePlatform() {
    object Sdk {
        // SDK_INT read reflectively; null when unavailable or not positive
        @JvmField
        val version: Int? = (try {
            // The escaped dollar names the nested VERSION class; any failure, such as running off
            // Android, yields null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { it > 0 }
    }
}
