/*
 * Holds a fixed table of game genres keyed by id, each with the alias strings used for matching
 * and a string resource for its display name. generateGenreIdsAndNames reads the table to build
 * index-aligned lists of ids and localized names. extractGenresFromString normalizes free text and
 * the aliases with makeStringTight, then returns each genre that has any alias appearing inside
 * that text. Because the table is a HashMap, both results follow hash iteration order rather than
 * the order in which the entries are written.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.content.Context
import com.beltazo.daijishou.R
import java.util.Locale

/**
 * As a Kotlin object, the table is built once, on first access, and is shared by every caller.
 */
object Genres {

    // Genre id -> genre, with the aliases used for matching and a localizable name resource.
    val genres = hashMapOf(
        "action" to Genre(
            "action",
            listOf("action"),
            R.string.action_genre_name
        ),
        "adventure" to Genre(
            "adventure",
            listOf("adventure"),
            R.string.adventure_genre_name
        ),
        "puzzle" to Genre(
            "puzzle",
            listOf(
                "puzzle",
                "puzzle video game",
            ),
            R.string.puzzle_genre_name
        ),
        "role_playing" to Genre(
            "role_playing",
            listOf(
                "role playing",
                "rpg"
            ),
            R.string.role_playing_genre_name
        ),
        "simulation" to Genre(
            "simulation",
            listOf("simulation"),
            R.string.simulation_genre_name
        ),
        "strategy" to Genre(
            "strategy",
            listOf("strategy"),
            R.string.strategy_genre_name
        ),
        "racing" to Genre(
            "racing",
            listOf(
                "racing",
                "driving",
            ),
            R.string.racing_genre_name
        ),
        "sports" to Genre(
            "sports",
            listOf("sports"),
            R.string.sports_genre_name
        ),
        "shooter" to Genre(
            "shooter",
            listOf("shooter"),
            R.string.shooter_genre_name
        ),
        "platform" to Genre(
            "platform",
            listOf(
                "platform",
                "platformer"
            ),
            R.string.platform_genre_name
        ),
        "management" to Genre(
            "management",
            listOf("management"),
            R.string.management_genre_name
        ),
        "party" to Genre(
            "party",
            listOf("party"),
            R.string.party_genre_name
        ),
        "fighting" to Genre(
            "fighting",
            listOf(
                "fighting",
                "fighter",
            ),
            R.string.fighting_genre_name
        ),
        "rhythm" to Genre(
            "rhythm",
            listOf(
                "rhythm",
                "music"
            ),
            R.string.rhythm_genre_name
        ),
        "horror" to Genre(
            "horror",
            listOf("horror"),
            R.string.horror_genre_name
        ),
        "maze" to Genre(
            "maze",
            listOf("maze"),
            R.string.maze_genre_name
        ),
        "casino" to Genre(
            "casino",
            listOf("casino"),
            R.string.casino_genre_name
        ),
        "beat_em_up" to Genre(
            "beat_em_up",
            listOf("beat'em up", "beat 'em up", "beat em up"),
            R.string.beat_em_up_genre_name
        ),
        "visual_novel" to Genre(
            "visual_novel",
            listOf("visual novel"),
            R.string.visual_novels_genre_name
        ),
        "shoot_em_up" to Genre(
            "shoot_em_up",
            listOf("shoot'em up", "shoot 'em up", "shoot em up"),
            R.string.shoot_em_up_genre_name
        ),
        "scrolling" to Genre(
            "scrolling",
            listOf(
                "scrolling",
                "scroll"
            ),
            R.string.scrolling_genre_name
        ),
        "metroidvania" to Genre(
            "metroidvania",
            listOf(
                "metroidvania",
                "metroid vania",
                "castle vania",
                "castlevania",
            ),
            R.string.metroidvania_genre_name
        ),
        "hack_and_slash" to Genre(
            "hack_and_slash",
            listOf(
                "Hack and slash",
                "Hack n slash",
            ),
            R.string.hack_and_slash_genre_name
        ),
        "fishing" to Genre(
            "fishing",
            listOf("Fishing"),
            R.string.fishing_genre_name
        ),
        "survival" to Genre(
            "survival",
            listOf("Survival"),
            R.string.survival_genre_name
        ),
        "golf" to Genre(
            "golf",
            listOf("Golf"),
            R.string.golf_genre_name
        ),
        "baseball" to Genre(
            "baseball",
            listOf("Baseball"),
            R.string.baseball_genre_name
        ),
        "basketball" to Genre(
            "basketball",
            listOf("Basketball"),
            R.string.basketball_genre_name
        ),
        "erotic" to Genre(
            "erotic",
            listOf(
                "Erotic",
                "Hentai",
            ),
            R.string.erotic_genre_name
        ),
    )

    /**
     * Generate the genre ids and their names.
     * Note: the Context is used to resolve the name string resources to the
     * current locale.
     */
    fun generateGenreIdsAndNames(context: Context): Pair<List<String>, List<String>>{
        // The two lists are filled in the same loop, so ids[i] and names[i] always describe the
        // same genre, and both lists have one entry per table entry.
        val ids = mutableListOf<String>()
        val names = mutableListOf<String>()
        for (g in genres.entries){
            ids.add(g.value.id)
            // Resolving through the given Context returns the name in that Context's current
            // locale; the ids themselves never change with the locale.
            names.add(context.getString(g.value.nameStringId))
        }
        return Pair(ids, names)
    }

    /**
     * Lowercases with the default locale, turns runs of whitespace or underscores into one space,
     * then deletes every character that is not an ASCII letter or digit, which also removes those
     * spaces. For example, "Beat 'Em_Up" becomes "beat 'em up" and then "beatemup", so all three
     * beat-em-up aliases reduce to the same key.
     */
    fun makeStringTight(raw: String): String{
        return raw
            .lowercase(Locale.getDefault())
            .replace("(\\s+|_+)".toRegex(), " ")
            .replace("[^0-9a-zA-Z]+".toRegex(), "")
    }

    /**
     * Matching is a substring test on the tightened strings, so one input can yield several
     * genres. For example, "Action RPG" becomes "actionrpg", which contains both "action" and
     * "rpg", so it matches action and role_playing. Letter case in the aliases ("Hack and slash")
     * does not matter, because both sides are lowercased. Empty input matches nothing, because no
     * alias tightens to an empty string.
     */
    fun extractGenresFromString(rawString: String): List<Genre>{
        val output = mutableListOf<Genre>()
        val processedString = makeStringTight(rawString)
        for (genreEntry in genres.entries){
            val (_, genre) = genreEntry
            for (alias in genre.alias){
                val processedAlias = makeStringTight(alias)
                if (processedString.contains(processedAlias)){
                    output.add(genre)
                    // Stopping at the first matching alias adds each genre at most once, even when
                    // several of its aliases match.
                    break
                }
            }
        }
        // distinct() keeps the first occurrence of each equal Genre, so the order of the result is
        // the table's iteration order.
        return output.distinct()
    }
}
