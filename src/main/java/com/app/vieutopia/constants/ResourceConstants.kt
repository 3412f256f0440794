/*
 * Holds the app's fixed lists as parallel arrays. For each of 25 styles there is a preview
 * drawable, an icon drawable, a key string and a display name, all in one order, so a single index
 * picks the matching entry from each. The waiting screen uses twelve drawables and twelve titles,
 * plus a separate list of eleven tips. Only their order ties the arrays together, so adding,
 * removing or moving a style means editing all four style arrays at the same position.
 */
package com.app.vieutopia.constants

import com.app.vieutopia.R

class ResourceConstants {
    /**
     * Worked example: index 0 gives preview random_portrait, icon intuitive_style_icon, key
     * "random" and name "Intuitive"; index 7 gives anime, anime_style_icon, "anime" and "Anime".
     * Icon and preview differ only at indices 0, 7, 14, 15 and 16. Keys drop the leading
     * underscore that the drawable names _abstract and _3drender carry, since a resource name
     * cannot start with a digit or be a Java keyword.
     */
    companion object {
        //todo this array should be sorted in the same order with styleIconsInResource
        val stylesInResource = arrayOf(
            R.drawable.random_portrait,
            R.drawable.impressionist,
            R.drawable.kindofblue,
            R.drawable.studiolight,
            R.drawable._abstract,
            R.drawable.fantasy,
            R.drawable.steampunk,
            R.drawable.anime,
            R.drawable.baroque,
            R.drawable.shanshui,
            R.drawable.classic,
            R.drawable.cinematography,
            R.drawable.cubist,
            R.drawable.popart,
            R.drawable.watercolour,
            R.drawable.realism,
            R.drawable.expressive,
            R.drawable.cyberpunk,
            R.drawable.colourandline,
            R.drawable.ancient,
            R.drawable.strange,
            R.drawable.neonarts,
            R.drawable._3drender,
            R.drawable.sketch,
            R.drawable.minimalism
        )

        //todo this array should be sorted in the same order with stylesInResource
        val styleIconsInResource = arrayOf(
            R.drawable.intuitive_style_icon,
            R.drawable.impressionist,
            R.drawable.kindofblue,
            R.drawable.studiolight,
            R.drawable._abstract,
            R.drawable.fantasy,
            R.drawable.steampunk,
            R.drawable.anime_style_icon,
            R.drawable.baroque,
            R.drawable.shanshui,
            R.drawable.classic,
            R.drawable.cinematography,
            R.drawable.cubist,
            R.drawable.popart,
            R.drawable.watercolor_style_icon,
            R.drawable.realism_style_icon,
            R.drawable.expressive_style_icon,
            R.drawable.cyberpunk,
            R.drawable.colourandline,
            R.drawable.ancient,
            R.drawable.strange,
            R.drawable.neonarts,
            R.drawable._3drender,
            R.drawable.sketch,
            R.drawable.minimalism
        )

        /**
         * Twelve drawables, the same count as waitingTitles, so any index in 0..11 is valid for
         * both arrays; index 12 or above throws ArrayIndexOutOfBoundsException.
         */
        val waitingsResource = arrayOf(
            R.drawable.waiting1,
            R.drawable.waiting2,
            R.drawable.waiting3,
            R.drawable.waiting4,
            R.drawable.waiting5,
            R.drawable.waiting6,
            R.drawable.waiting7,
            R.drawable.waiting8,
            R.drawable.waiting9,
            R.drawable.waiting10,
            R.drawable.waiting11,
            R.drawable.waiting12
        )

        /**
         * Same length as waitingsResource, so one index in 0..11 reads an entry from each;
         * changing the length of one list without the other breaks that pairing.
         */
        val waitingTitles = arrayOf(
            "2D image, puzzled society",
            "Birds eye view, flying over the city buildings",
            "Blue filter over white flowers",
            "Boat in the ocean, with the sun covered by clouds",
            "Boat setting sail under dark clouds",
            "double exposure, lomography, boy with lush foliage",
            "Flying whale over the sky",
            "Human",
            "Indigenous",
            "Lifelike, tree with white flowers",
            "Short depth of field, photograph of a rabbit",
            "Walking through the woods on a foggy day"
        )

        /**
         * Eleven tips, one fewer than the waiting arrays, so an index valid there is not always
         * valid here: index 11 exists in waitingsResource but not in this array.
         */
        val waitingTips = arrayOf(
            "Entering the same prompt will generate completely different and original artwork every time! ",
            "Gallerium is a wonderful artwork collection app featuring hundreds of famous artists and is a great community environment.",
            "Dreamcanvas will continue to add more art styles and new functions. Keep your eyes peeled!",
            "Not happy with your result? Try again to get a different image.",
            "If you don’t want to wait, you can leave the app and when your artwork is ready, we’ll send you a notification!",
            "Want more accurate results? Try to describe your imagination in as much detail as possible",
            "Want to share your inspiration? Remember to tag us on social media!",
            "All of the artwork you create using Dreamcanvas is completely original and unique!",
            "Don’t forget to follow us on social media for updates.",
            "If you have any feedback or suggestions, you can reach out to us on any of our social media channels. ",
            "You are able to access your previously generated artwork from 'Recents' under Setting."
        )

        //todo this array should be sorted in the same order with stylesUINames
        val stylesToServer = arrayOf("random","impressionist","kindofblue","studiolight","abstract","fantasy",
            "steampunk","anime","baroque","shanshui","classic","cinematography","cubist","popart",
            "watercolour","realism","expressive","cyberpunk","colourandline","ancient","strange","neonarts",
        "3drender","sketch","minimalism")

        /**
         * Same order as stylesToServer, so the name and key at one index describe the same style;
         * for example "Water Colour" at index 14 pairs with "watercolour".
         */
        val stylesUINames = arrayOf("Intuitive","Impressionist","Kind of Blue","Studio Light","Abstract","Fantasy",
            "Steampunk","Anime","Baroque","Shanshui","Classic","Cinematography","Cubist","Pop Art","Water Colour",
            "Realism","Expressive","Cyberpunk","Colour and Line","Ancient","Strange","Neon Arts",
            "3D Render","Sketch","Minimalism")
    }
}
