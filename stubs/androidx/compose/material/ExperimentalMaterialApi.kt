/*
 * Stand-in for Compose Material (M2) ExperimentalMaterialApi, which no registry serves: the
 * opt-in marker of the experimental material APIs (pull refresh).
 */
package androidx.compose.material

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi
