package com.beltazo.daijishou.retro_achievements

import com.haroldadmin.cnradapter.NetworkResponse
import org.retroachivements.api.data.pojo.ErrorResponse

/**
 * True only for an Error whose body lists a 419 status; a null body or errors list gives false.
 */
fun NetworkResponse<*, ErrorResponse>.areCredentialsInvalid(): Boolean {
    this.let { errorResponse ->
        if (errorResponse is NetworkResponse.Error) {
            return errorResponse.body?.errors?.any { it.status == 419 } ?: false
        } else {
            return false
        }
    }
}
