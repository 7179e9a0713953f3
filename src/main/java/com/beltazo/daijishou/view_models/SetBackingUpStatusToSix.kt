package com.beltazo.daijishou.view_models

private fun DaijishouSynchronizationModel.setBackingUpStatusToSix() {
    // Replaces any prior status value; no transition check is made here.
    _statusLiveData.value = 6
}
