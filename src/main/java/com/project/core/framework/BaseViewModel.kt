/*
 * Gives view models a coroutine scope on the IO dispatcher under one job, which onCleared cancels.
 * Screens observe UI state, set on the main thread, and response info, posted from any thread.
 */
package com.project.core.framework

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.project.core.network.BaseResponse
import com.project.core.utils.DLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel(), CoroutineScope {

    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    public val onStateChanged = MutableLiveData<UIState>()
    public val responseInfo = MutableLiveData<BaseResponse.Info>()

    public fun postResponseInfo(responseInfo: BaseResponse.Info) {
        this.responseInfo.postValue(responseInfo)
        DLog.i("PostResponseInfo", "Notified ResponseInfo")
    }

    public fun setState(uiState: UIState) {
        // Setting value needs the main thread; after onCleared cancels the job, this launch no
        // longer runs, so late states are dropped.
        this.launch(Dispatchers.Main) {
            this@BaseViewModel.onStateChanged.value = uiState
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
