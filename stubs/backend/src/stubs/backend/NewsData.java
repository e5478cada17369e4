// Stand-in for the news app's REST backend (data side): countries, sources, categories, ads and
// posts loaded from stubs/backend/data.json, plus the in-memory state the server changes: each
// user's favourite posts (keyed by Firebase uid) and each ad's impression count. Written for this
// project from the app's callers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class NewsData {
    /** Fields whose relative values ("images/x.png", "articles/id") get the server's base URL. */
    private static final Set<String> URL_FIELDS = Set.of(
            "flagUrl", "sourceImage", "categoryImage", "imageUrl", "adImage", "originalPostUrl", "countryFlag", "url");

    final List<JsonObject> countries = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> sources = new ArrayList<>();
    final List<JsonObject> ads = new ArrayList<>();
    /** Posts in the API's shape (without isFavorite), newest first. */
    final List<JsonObject> posts = new ArrayList<>();
    final Map<String, JsonObject> sourcesById = new LinkedHashMap<>();
    final Map<String, JsonObject> categoriesById = new LinkedHashMap<>();
    final Map<String, JsonObject> adsById = new LinkedHashMap<>();
    final Map<String, JsonObject> postsById = new LinkedHashMap<>();

    private final Map<String, LinkedHashSet<String>> favourites = new HashMap<>();
    private final Map<String, Integer> impressions = new HashMap<>();

    /**
     * The file holds countries, categories, sources and ads as served, and posts that name their
     * source (sourceId) and categories (categoryIds); the full post objects are built here.
     */
    NewsData(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> flags = new HashMap<>();
        for (JsonElement e : root.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            countries.add(c);
            flags.put(str(c, "name"), str(c, "flagUrl"));
        }
        index(root, "categories", categories, categoriesById);
        index(root, "sources", sources, sourcesById);
        index(root, "ads", ads, adsById);
        for (JsonElement e : root.getAsJsonArray("posts")) {
            JsonObject raw = e.getAsJsonObject();
            String id = str(raw, "id");
            JsonObject source = sourcesById.get(str(raw, "sourceId"));
            if (id == null || source == null || postsById.containsKey(id)) {
                throw new IllegalStateException("bad post in " + file + ": " + raw);
            }
            JsonArray cats = new JsonArray();
            for (JsonElement cid : raw.getAsJsonArray("categoryIds")) {
                JsonObject cat = categoriesById.get(cid.getAsString());
                if (cat == null) throw new IllegalStateException("unknown category in post " + id);
                JsonObject ref = new JsonObject();
                ref.addProperty("id", str(cat, "id"));
                ref.addProperty("name", str(cat, "name"));
                cats.add(ref);
            }
            JsonObject src = new JsonObject();
            for (String k : new String[] {"id", "name", "sourceImage", "url"}) src.addProperty(k, str(source, k));
            String country = str(raw, "country");
            JsonObject post = new JsonObject();
            post.addProperty("id", id);
            post.add("categories", cats);
            post.addProperty("imageUrl", str(raw, "imageUrl"));
            post.add("source", src);
            post.addProperty("subTitle", str(raw, "subTitle"));
            post.addProperty("title", str(raw, "title"));
            post.addProperty("originalPostUrl", "articles/" + id);
            post.addProperty("publishedDate", str(raw, "publishedDate"));
            post.addProperty("country", country);
            post.addProperty("countryFlag", flags.get(country));
            posts.add(post);
            postsById.put(id, post);
        }
        // The date format sorts as text; ties fall back to the id.
        posts.sort(Comparator.comparing((JsonObject p) -> str(p, "publishedDate"))
                .thenComparing(p -> str(p, "id")).reversed());
    }

    private static void index(JsonObject root, String key, List<JsonObject> list, Map<String, JsonObject> byId) {
        for (JsonElement e : root.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            list.add(o);
            byId.put(str(o, "id"), o);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- queries (posts come back copied, with isFavorite for the given uid, may be null) ----

    /** Posts matching every filter given (null or empty = no filter), newest first. */
    synchronized List<JsonObject> findPosts(Set<String> sourceIds, String categoryId, String country, String title, String uid) {
        String needle = title == null ? null : title.toLowerCase(Locale.ROOT);
        Predicate<JsonObject> keep = p -> (sourceIds == null || sourceIds.isEmpty()
                        || sourceIds.contains(str(p.getAsJsonObject("source"), "id")))
                && (categoryId == null || hasCategory(p, categoryId))
                && (country == null || country.equalsIgnoreCase(str(p, "country")))
                && (needle == null || String.valueOf(str(p, "title")).toLowerCase(Locale.ROOT).contains(needle));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) if (keep.test(p)) out.add(withFavourite(p, uid));
        return out;
    }

    private static boolean hasCategory(JsonObject post, String categoryId) {
        for (JsonElement c : post.getAsJsonArray("categories")) {
            if (categoryId.equals(str(c.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    synchronized JsonObject post(String id, String uid) {
        JsonObject p = postsById.get(id);
        return p == null ? null : withFavourite(p, uid);
    }

    /** The newest post of each category in the country (a post is listed once), newest first. */
    synchronized List<JsonObject> latestByCategory(String country, String uid) {
        LinkedHashSet<JsonObject> picked = new LinkedHashSet<>();
        for (JsonObject cat : categories) {
            for (JsonObject p : posts) {
                if ((country == null || country.equalsIgnoreCase(str(p, "country"))) && hasCategory(p, str(cat, "id"))) {
                    picked.add(p);
                    break;
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) if (picked.contains(p)) out.add(withFavourite(p, uid));
        return out;
    }

    private JsonObject withFavourite(JsonObject post, String uid) {
        JsonObject copy = post.deepCopy();
        Set<String> fav = uid == null ? null : favourites.get(uid);
        copy.addProperty("isFavorite", fav != null && fav.contains(str(post, "id")));
        return copy;
    }

    // ---- favourites and impressions ----

    /** The user's favourites, the most recently saved first. */
    synchronized List<JsonObject> favouritePosts(String uid) {
        List<String> ids = new ArrayList<>(favourites.getOrDefault(uid, new LinkedHashSet<>()));
        Collections.reverse(ids);
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) out.add(withFavourite(postsById.get(id), uid));
        return out;
    }

    /** False for an unknown post. Saving twice keeps one entry. */
    synchronized boolean addFavourite(String uid, String postId) {
        if (!postsById.containsKey(postId)) return false;
        favourites.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(postId);
        return true;
    }

    /** False for an unknown post; removing a post that is not saved is not an error. */
    synchronized boolean removeFavourite(String uid, String postId) {
        if (!postsById.containsKey(postId)) return false;
        Set<String> set = favourites.get(uid);
        if (set != null) set.remove(postId);
        return true;
    }

    synchronized void dropUser(String uid) {
        favourites.remove(uid);
    }

    /** The new count, or -1 for an unknown ad. */
    synchronized int addImpression(String adId) {
        if (!adsById.containsKey(adId)) return -1;
        return impressions.merge(adId, 1, Integer::sum);
    }

    synchronized int impressions(String adId) {
        return impressions.getOrDefault(adId, 0);
    }

    // ---- answer helpers ----

    /** A copy of the element with every relative URL field prefixed by base (".../"). */
    static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(withBase(x, base));
            return out;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (URL_FIELDS.contains(f.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                    && !v.getAsString().matches("(?i)^[a-z][a-z0-9+.-]*:.*")) {
                out.addProperty(f.getKey(), base + v.getAsString());
            } else {
                out.add(f.getKey(), withBase(v, base));
            }
        }
        return out;
    }

    /** One page of items in the app's GeneralResponse shape (page is 0-based). */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        int total = all.size();
        int from = (int) Math.min((long) page * size, total);
        int to = (int) Math.min((long) from + size, total);
        int totalPages = (total + size - 1) / size;
        JsonArray content = new JsonArray();
        for (JsonElement e : all.subList(from, to)) content.add(e);
        JsonObject sort = new JsonObject();
        sort.addProperty("empty", false);
        sort.addProperty("sorted", true);
        sort.addProperty("unsorted", false);
        JsonObject pageable = new JsonObject();
        pageable.addProperty("offset", (long) page * size);
        pageable.addProperty("pageNumber", page);
        pageable.addProperty("pageSize", size);
        pageable.addProperty("paged", true);
        pageable.add("sort", sort.deepCopy());
        pageable.addProperty("unpaged", false);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("pageable", pageable);
        out.addProperty("number", page);
        out.addProperty("size", size);
        out.addProperty("numberOfElements", to - from);
        out.addProperty("totalElements", total);
        out.addProperty("totalPages", totalPages);
        out.addProperty("first", page == 0);
        out.addProperty("last", page + 1 >= totalPages);
        out.addProperty("empty", to == from);
        out.add("sort", sort);
        return out;
    }
}
