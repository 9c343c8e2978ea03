package valdeza

/**
 * Kind of wait-time banner held in [ValdeZaState.type]. Nothing in the tree builds or reads a
 * kind, so no values are defined; the state's type stays null.
 */
internal enum class ValdeZaType
