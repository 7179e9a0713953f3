/*
 * Enumerates extension categories, each with a string id and a string resource passed to the
 * constructor but not kept as a property.
 */
package com.beltazo.daijishou.daijishou_extension

import com.beltazo.daijishou.R

enum class Category(val id:String,nameStringId:Int){
    APPEARANCE("appearance",R.string.extension_permission_all),
    SCRAPER("scraper",R.string.extension_permission_all), //提供刮削
    LIBRARY("library",R.string.extension_permission_all), //为library提供功能
    ASSETS_PACK("assets_pack",R.string.extension_permission_all),

}
