// Stand-in for NetworkResponseAdapter's NetworkResponse (com.github.haroldadmin:NetworkResponseAdapter,
// not served by the registries here): the result type the RetroAchievements client returns.
package com.haroldadmin.cnradapter

import java.io.IOException

sealed interface NetworkResponse<S, E> {

    /** A 2xx response whose body was parsed. */
    data class Success<S, E>(val body: S, val code: Int) : NetworkResponse<S, E>

    sealed interface Error<S, E> : NetworkResponse<S, E> {
        /** The parsed error body, when the server sent one. */
        val body: E?
        val error: Throwable?
    }

    /** A non-2xx response; body is the parsed error body, if any. */
    data class ServerError<S, E>(override val body: E?, val code: Int) : Error<S, E> {
        override val error: Throwable = IOException("HTTP $code")
    }

    /** The request could not be made or its response could not be read. */
    data class NetworkError<S, E>(override val error: IOException) : Error<S, E> {
        override val body: E? get() = null
    }

    /** Anything else, such as a body that is not the expected JSON. */
    data class UnknownError<S, E>(override val error: Throwable, val code: Int? = null) : Error<S, E> {
        override val body: E? get() = null
    }
}
