// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): GET requests to the web API at baseUrl, JSON parsed with Gson.
package org.retroachivements.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.haroldadmin.cnradapter.NetworkResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.retroachivements.api.data.RetroCredentials
import org.retroachivements.api.data.pojo.ErrorResponse
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress
import org.retroachivements.api.data.pojo.system.GetConsoleID
import org.retroachivements.api.data.pojo.system.GetGameList
import org.retroachivements.api.data.pojo.user.GetUserAwards
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import org.retroachivements.api.data.pojo.user.GetUserProfile
import org.retroachivements.api.data.pojo.user.GetUserRecentlyPlayedGames

/**
 * Sends each request with HttpURLConnection and a Gson of its own, whereas the library builds its
 * API on Retrofit.
 */
class RetroClient(
    private val credentials: RetroCredentials,
    private val baseUrl: String = DEFAULT_BASE_URL
) {
    companion object {
        const val DEFAULT_BASE_URL = "https://retroachievements.org/API/"
    }

    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(EmptyArrayAsMapFactory).create()

    val api: RetroInterface = object : RetroInterface {
        override suspend fun getConsoleIds() = get<GetConsoleID.Response>("API_GetConsoleIDs.php")

        override suspend fun getGameList(consoleId: Long) =
            get<GetGameList.Response>("API_GetGameList.php", "i" to consoleId, "f" to 1)

        override suspend fun getGameInfoAndUserProgress(username: String, gameId: Long) =
            get<GetGameInfoAndUserProgress.Response>("API_GetGameInfoAndUserProgress.php", "g" to gameId, "u" to username)

        override suspend fun getUserProfile(username: String) =
            get<GetUserProfile.Response>("API_GetUserProfile.php", "u" to username)

        override suspend fun getUserAwards(username: String) =
            get<GetUserAwards.Response>("API_GetUserAwards.php", "u" to username)

        override suspend fun getUserRecentlyPlayedGames(username: String, count: Int) =
            get<GetUserRecentlyPlayedGames.Response>("API_GetUserRecentlyPlayedGames.php", "u" to username, "c" to count)

        override suspend fun getUserCompletionProgress(username: String, count: Int) =
            get<GetUserCompletionProgress.Response>("API_GetUserCompletionProgress.php", "u" to username, "c" to count)
    }

    private suspend inline fun <reified S : Any> get(
        endpoint: String,
        vararg params: Pair<String, Any>
    ): NetworkResponse<S, ErrorResponse> = request(endpoint, S::class.java, params)

    private suspend fun <S : Any> request(
        endpoint: String,
        type: Class<S>,
        params: Array<out Pair<String, Any>>
    ): NetworkResponse<S, ErrorResponse> = withContext(Dispatchers.IO) {
        val query = (listOf("z" to credentials.userName, "y" to credentials.webApiKey) + params)
            .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value.toString(), "UTF-8") }
        val text: String
        val code: Int
        try {
            val connection = URL(baseUrl.trimEnd('/') + "/" + endpoint + "?" + query).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 15000
                connection.readTimeout = 30000
                connection.setRequestProperty("Accept", "application/json")
                code = connection.responseCode
                val stream = if (code in 200..299) connection.inputStream else connection.errorStream
                text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            return@withContext NetworkResponse.NetworkError(e)
        }
        if (code !in 200..299) {
            val errorBody = try {
                gson.fromJson(text, ErrorResponse::class.java)
            } catch (e: RuntimeException) {
                null
            }
            return@withContext NetworkResponse.ServerError(errorBody, code)
        }
        try {
            val body = gson.fromJson(text, type) ?: throw IOException("Empty response from $endpoint")
            NetworkResponse.Success(body, code)
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e, code)
        }
    }

    // PHP sends an empty map as [], so a map field reads an array as empty
    private object EmptyArrayAsMapFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (!Map::class.java.isAssignableFrom(type.rawType)) return null
            val delegate = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

                override fun read(reader: JsonReader): T {
                    if (reader.peek() != JsonToken.BEGIN_ARRAY) return delegate.read(reader)
                    reader.skipValue()
                    return delegate.fromJsonTree(JsonObject())
                }
            }
        }
    }
}
