/*
 * Returns the given ValdeZaConfig unchanged, serving as a no-op config transform.
 */
package valdeza

internal object ValdeZaConfigIdentity : (ValdeZaConfig) -> ValdeZaConfig {
    override fun invoke(config: ValdeZaConfig): ValdeZaConfig = config
}
