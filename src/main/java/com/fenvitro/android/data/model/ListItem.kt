/*
 * Marker interface with no members, shared by types such as AdsResponse so they can share one list
 * element type.
 */
package com.fenvitro.android.data.model

interface ListItem
