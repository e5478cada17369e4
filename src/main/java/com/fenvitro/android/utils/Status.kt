/*
 * Names the three states a Resource reports: success, error or loading.
 */
package com.fenvitro.android.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
