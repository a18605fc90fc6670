/*
 * Turns a Contentful entry into a ContentfulVideoModel by reading its fields and system attributes
 * by key. It returns null for a null entry, or for an entry with no video asset in either mode.
 */
package com.calnolix.calnolix.models.contentfulVideo

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry

object ContentfulVideoMapper {

            fun mapFromEntryToModel(entry : CDAEntry?) : ContentfulVideoModel? {

                if (entry == null) return null

                // Fields are cast with as, so a field holding another type throws
                // ClassCastException, whereas the attrs lookups below use as? and yield null
                // instead.
                val height = entry.getField("height") as Double?

                val createdAt = entry.attrs()["createdAt"] as? String
                val currentId = entry.id()
                val localeCode = entry.attrs()["locale"] as? String
                val title = entry.getField("title") as String?
                val thumbnailAssetLightDarkMode = entry.getField("thumbnailDarkMode") as CDAAsset?
                val thumbnailAssetLightLightMode = entry.getField("thumbnail") as CDAAsset?
                val updatedAt = entry.attrs()["updatedAt"] as? String
                val videoAssetLightDarkMode = entry.getField("videoDarkMode") as CDAAsset?
                val videoAssetLightLightMode = entry.getField("video") as CDAAsset?
                val width = entry.getField("width") as Double?


                if (videoAssetLightDarkMode == null && videoAssetLightLightMode == null){
                    // One video asset, light or dark, is enough to build a model.
                    return null
                }else{
                    return ContentfulVideoModel(height,createdAt,currentId,localeCode,title,thumbnailAssetLightDarkMode,thumbnailAssetLightLightMode,updatedAt,videoAssetLightDarkMode,videoAssetLightLightMode,width)
                }
            }
}
