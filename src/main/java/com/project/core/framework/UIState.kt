/*
 * Screen states: a network result whose response info defaults to a success, or loading.
 */
package com.project.core.framework

import com.project.core.network.BaseResponse

abstract class UIState {
    data class Network(
        val responseInfo: BaseResponse.Info = BaseResponse.Info(
            BaseResponse.ResponseStatus.SUCCESS,
            "Default response"
        )
    ) : UIState()

    class Loading : UIState()
}
