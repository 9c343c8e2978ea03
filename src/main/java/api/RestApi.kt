package api

/**
 * Marks a Retrofit service interface of the conversation kit.
 */
interface RestApi
