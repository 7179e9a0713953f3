package com.beltazo.daijishou.view_models

private fun DaijishouSynchronizationModel.setStatusTo999() {
    // Overwrites the current status outright; the previous value is never checked.
    _statusLiveData.value = 999
}
