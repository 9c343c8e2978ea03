// Stand-in for the file-name helper in zendesk.core.android.internal of the Zendesk SDK core (no registry
// serves it): the last path segment of a file URL or path.
package zendesk.core.android.internal

fun String.getFileName(): String = substringBefore('?').substringAfterLast('/')
