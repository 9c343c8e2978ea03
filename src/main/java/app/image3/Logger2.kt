/*
 * Minimal logging contract: query a level and log a tag.
 */
package app.image3

interface Logger2{
    fun getLevel()
    fun log(tag: String)
}
