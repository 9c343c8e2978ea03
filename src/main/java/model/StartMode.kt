/*
 * Two start modes, NEW and REPEAT, carrying no further data.
 */
package model

enum class StartMode {
    NEW, REPEAT
}
