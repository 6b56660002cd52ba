// Stand-in for the service's backend: its in-memory state (accounts, tokens, bans, content, comments,
// friends, favourites, likes, playheads), seeded from data.json, and the work behind each endpoint.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class State {
    // status_code values the app's callers read
    static final int LOGIN_ERROR = 0, BAD_SESSION = 1, OK = 4, INTERNAL = 8, EXISTS = 9, INVALID = 10,
            BAD_NAME = 11, CHECK = 12, NOT_FOUND = 13, NOT_ALLOWED = 14, NOT_VERIFIED = 15, CAPTCHA = 30;

    private static final Pattern NAME_CHARS = Pattern.compile("[\\p{L}\\p{N}_.\\- ]+");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    // Shapes of data.json (field names are its keys)
    static final class Data {
        JsonObject settings = new JsonObject();
        List<User> users = new ArrayList<>();
        List<Anime> animes = new ArrayList<>();
        List<Manga> mangas = new ArrayList<>();
        List<FeedSection> manga_feed = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        JsonObject custom_ad = new JsonObject();
    }
    static final class User {
        int id, badge_beta, badge_founder, badge_moderator, badge_supporter, badge_tomato;
        String uuid, username, email, password, bio = "", picture, register_date;
        boolean email_verified;
        Ban ban;
        List<String> tokens = new ArrayList<>();
        List<Integer> following = new ArrayList<>(), favorite_animes = new ArrayList<>(),
                favorite_mangas = new ArrayList<>(), liked_animes = new ArrayList<>();
        List<Playhead> playheads = new ArrayList<>();
    }
    static final class Ban { long until; String reason, contest_url; }
    static final class Playhead { int episode_id; long offset, time; int percentage; }
    static final class Anime {
        int id; String name, description = "", genre, date, cover;
        List<Season> seasons = new ArrayList<>();
    }
    static final class Season {
        int season_id, season_number, season_complete;
        String season_name;
        List<Episode> episodes = new ArrayList<>();
        // optional compact form: generate this many episodes numbered after the listed ones
        int generate_episodes, first_ep_id, ep_lenght_minutes = 24;
    }
    static final class Episode {
        int ep_id, ep_number, ep_lenght_minutes;
        String ep_name, ep_thumbnail, url;
        transient Anime anime;
    }
    static final class Manga { int id, source, chapters; String name, url, source_url, cover, author, date, description = ""; }
    static final class FeedSection { String title; int type; List<Integer> items = new ArrayList<>(); }
    static final class Comment {
        int comment_id, user_id, anime_id, manga_id, reply_to;
        String text;
        long timestamp;
        boolean edited;
        List<Integer> likes = new ArrayList<>();
    }

    final Data d;
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Integer, Episode> episodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int uploadCounter;

    State(String json) {
        d = new Gson().fromJson(json, Data.class);
        if (d.settings == null) d.settings = new JsonObject();
        if (d.custom_ad == null) d.custom_ad = new JsonObject();
        if (!d.settings.has("basic_token") || d.settings.get("basic_token").isJsonNull())
            d.settings.addProperty("basic_token", UUID.randomUUID().toString().replace("-", ""));
        for (User u : d.users) {
            if (u.bio == null) u.bio = "";
            for (String t : u.tokens) sessions.put(t, u);
        }
        for (Anime a : d.animes)
            for (Season s : a.seasons) {
                int n = s.episodes.size();
                for (int i = 1; i <= s.generate_episodes; i++) {
                    Episode e = new Episode();
                    e.ep_id = s.first_ep_id + i - 1;
                    e.ep_number = n + i;
                    e.ep_name = "Episódio " + e.ep_number;
                    e.ep_lenght_minutes = s.ep_lenght_minutes;
                    e.ep_thumbnail = "/media/ep-" + e.ep_id + ".png";
                    s.episodes.add(e);
                }
                for (Episode e : s.episodes) { e.anime = a; episodes.put(e.ep_id, e); }
            }
    }

    // ---- small helpers ----

    static long now() { return System.currentTimeMillis() / 1000; }
    static JsonObject status(int code) { JsonObject o = new JsonObject(); o.addProperty("status_code", code); return o; }
    static JsonObject status(int code, String message) { JsonObject o = status(code); o.addProperty("message", message); return o; }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
    static int num(JsonObject o, String k, int def) {
        try { String s = str(o, k); return s == null ? def : (int) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return def; }
    }
    static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }
    boolean setting(String k) { return flag(d.settings, k); }
    int setting(String k, int def) { return num(d.settings, k, def); }
    String settingStr(String k, String def) { String s = str(d.settings, k); return s == null ? def : s; }

    // Paths in data.json that start with "/" are served by the stand-in itself: made absolute with the request's base URL.
    static JsonElement url(String base, String s) {
        if (s == null) return JsonNull.INSTANCE;
        return new JsonPrimitive(s.startsWith("/") ? base + s : s);
    }
    static String norm(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }
    static String year(String date) { return date == null || date.length() < 4 ? null : date.substring(0, 4); }

    User userById(int id) { return d.users.stream().filter(u -> u.id == id).findFirst().orElse(null); }
    User userByUuid(String uuid) { return d.users.stream().filter(u -> u.uuid.equals(uuid)).findFirst().orElse(null); }
    Anime anime(int id) { return d.animes.stream().filter(a -> a.id == id).findFirst().orElse(null); }
    Manga manga(int id) { return d.mangas.stream().filter(m -> m.id == id).findFirst().orElse(null); }
    Comment comment(int id) { return d.comments.stream().filter(c -> c.comment_id == id).findFirst().orElse(null); }

    boolean banned(User u) { return u.ban != null && u.ban.until > now(); }
    /** The signed-in, not banned user of a token; null otherwise. */
    User session(String token) {
        User u = token == null ? null : sessions.get(token.replace("\"", "").trim());
        return u == null || banned(u) ? null : u;
    }
    User bearer(String authorization) {
        if (authorization == null) return null;
        String t = authorization.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7);
        return session(t);
    }
    private String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, u);
        return t;
    }
    private int totalEpisodes(Anime a) { return a.seasons.stream().mapToInt(s -> s.episodes.size()).sum(); }
    private Playhead playhead(User u, int epId) { return u.playheads.stream().filter(p -> p.episode_id == epId).findFirst().orElse(null); }
    private Playhead lastPlayhead(User u, Predicate<Playhead> filter) {
        return u.playheads.stream().filter(filter).filter(p -> episodes.containsKey(p.episode_id))
                .max(Comparator.comparingLong(p -> p.time)).orElse(null);
    }
    private boolean blocked(String text) {
        String t = norm(text);
        for (JsonElement w : d.settings.has("blocked_words") ? d.settings.getAsJsonArray("blocked_words") : new JsonArray())
            if (t.contains(norm(w.getAsString()))) return true;
        return false;
    }
    private boolean nameTaken(String name, User except) {
        return d.users.stream().anyMatch(u -> u != except && u.username.equalsIgnoreCase(name));
    }

    // ---- start, accounts ----

    JsonObject checkUpdate(JsonObject b) {
        JsonObject o = status(OK);
        for (String k : new String[]{"server_version", "app_version", "update_url", "server_changelog", "basic_token"})
            o.addProperty(k, settingStr(k, ""));
        for (String k : new String[]{"check_country", "sync_playheads", "require_captcha"})
            o.addProperty(k, setting(k));
        return o;
    }

    private JsonObject banFields(JsonObject o, User u) {
        o.addProperty("user_isbanned", 1);
        o.addProperty("user_ban_until_timestamp", u.ban.until);
        o.addProperty("user_ban_reason_text", u.ban.reason == null ? "" : u.ban.reason);
        o.addProperty("user_ban_contest_url", u.ban.contest_url == null ? "" : u.ban.contest_url);
        return o;
    }
    private JsonObject accountFields(JsonObject o, User u, String base) {
        o.addProperty("user_isbanned", 0);
        o.addProperty("uuid", u.uuid);
        o.addProperty("user_name", u.username);
        o.addProperty("user_email", u.email);
        o.add("user_profile_picture", url(base, u.picture));
        o.addProperty("bio", u.bio);
        return o;
    }

    JsonObject tokenLogin(JsonObject b, String base) {
        String token = str(b, "token");
        User u = token == null ? null : sessions.get(token.replace("\"", "").trim());
        if (u == null) return status(BAD_SESSION, "Sessão inválida");
        return banned(u) ? banFields(status(OK), u) : accountFields(status(OK), u, base);
    }

    JsonObject login(JsonObject b, String base) {
        String who = str(b, "email"), password = str(b, "password");
        if (who == null || password == null) return status(LOGIN_ERROR, "Dados de login ausentes");
        if (setting("require_captcha") && (str(b, "verification") == null || str(b, "verification").isBlank()))
            return status(CAPTCHA, "Captcha necessário");
        User u = d.users.stream().filter(x -> x.email.equalsIgnoreCase(who.trim()) || x.username.equalsIgnoreCase(who.trim()))
                .findFirst().orElse(null);
        if (u == null || !u.password.equals(password)) return status(BAD_SESSION, "E-mail ou senha incorretos");
        if (banned(u)) return banFields(status(OK), u);
        JsonObject o = accountFields(status(OK), u, base);
        o.addProperty("token", issueToken(u));
        return o;
    }

    JsonObject register(JsonObject b) {
        String name = str(b, "username"), email = str(b, "email"), password = str(b, "password");
        if (name == null || email == null || password == null) return status(INVALID, "Dados inválidos");
        name = name.trim();
        email = email.trim();
        if (setting("require_captcha") && (str(b, "verification") == null || str(b, "verification").isBlank()))
            return status(CAPTCHA, "Captcha necessário");
        if (!EMAIL.matcher(email).matches() || password.length() < 5 || password.length() > 127) return status(INVALID, "Dados inválidos");
        if (name.length() < 3 || name.length() > 24 || !NAME_CHARS.matcher(name).matches()) return status(BAD_NAME, "Nome de usuário inválido");
        if (blocked(name)) { JsonObject o = status(CHECK); o.addProperty("checkName", true); return o; }
        final String fEmail = email;
        if (nameTaken(name, null) || d.users.stream().anyMatch(u -> u.email.equalsIgnoreCase(fEmail))) return status(EXISTS, "Conta já existe");
        User u = new User();
        u.id = d.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.uuid = UUID.randomUUID().toString();
        u.username = name;
        u.email = email;
        u.password = password;
        u.email_verified = setting("new_accounts_verified");
        u.register_date = LocalDate.now().toString();
        d.users.add(u);
        JsonObject o = status(OK);
        o.addProperty("uuid", u.uuid);
        o.addProperty("token", issueToken(u));
        o.addProperty("user_name", u.username);
        o.addProperty("user_email", u.email);
        return o;
    }

    /** GET /v2/playheads: the user's positions, oldest first; null when the bearer is not a session. */
    JsonObject playheads(String authorization) {
        User u = bearer(authorization);
        if (u == null) return null;
        JsonArray arr = new JsonArray();
        u.playheads.stream().filter(p -> episodes.containsKey(p.episode_id)).sorted(Comparator.comparingLong(p -> p.time)).forEach(p -> {
            JsonObject o = new JsonObject();
            o.addProperty("offset", p.offset);
            o.addProperty("percentage", p.percentage);
            o.addProperty("episode_id", String.valueOf(p.episode_id));
            o.addProperty("content_id", String.valueOf(episodes.get(p.episode_id).anime.id));
            arr.add(o);
        });
        JsonObject o = status(OK);
        o.add("playheads", arr);
        return o;
    }

    // ---- anime, episodes ----

    JsonObject animeQuery(JsonObject b, String base) {
        User u = session(str(b, "token"));
        if (u == null) return status(BAD_SESSION, "Sessão inválida");
        Anime a = anime(num(b, "animeid", 0));
        if (a == null) return status(NOT_FOUND, "Anime não encontrado");
        JsonObject o = status(OK);
        o.addProperty("anime_favorites", u.favorite_animes.contains(a.id));
        o.addProperty("anime_likes", u.liked_animes.contains(a.id));
        o.addProperty("anime_likes_count", d.users.stream().filter(x -> x.liked_animes.contains(a.id)).count());
        o.addProperty("anime_comments", d.comments.stream().filter(c -> c.anime_id == a.id && c.reply_to == 0).count());
        Playhead last = lastPlayhead(u, p -> episodes.get(p.episode_id) != null && episodes.get(p.episode_id).anime == a);
        o.addProperty("ep_lastwatched_id", String.valueOf(last == null ? 0 : last.episode_id));
        JsonObject det = new JsonObject();
        det.addProperty("anime_id", a.id);
        det.addProperty("anime_name", a.name);
        det.addProperty("anime_description", a.description);
        if (a.genre != null) det.addProperty("anime_genre", a.genre);
        if (a.date != null) det.addProperty("anime_date", a.date);
        det.add("anime_cover_url", url(base, a.cover));
        det.addProperty("anime_episodes", totalEpisodes(a));
        o.add("anime_details", det);
        JsonArray seasons = new JsonArray();
        for (Season s : a.seasons) {
            JsonObject so = new JsonObject();
            so.addProperty("season_id", s.season_id);
            so.addProperty("season_name", s.season_name);
            so.addProperty("season_number", s.season_number);
            so.addProperty("season_complete", s.season_complete);
            so.addProperty("season_episodes", s.episodes.size());
            seasons.add(so);
        }
        o.add("anime_seasons", seasons);
        return o;
    }

    JsonObject seasonEpisodes(int seasonId, JsonObject b, String base) {
        User u = session(str(b, "token"));
        if (u == null) return status(BAD_SESSION, "Sessão inválida");
        Season s = d.animes.stream().flatMap(a -> a.seasons.stream()).filter(x -> x.season_id == seasonId).findFirst().orElse(null);
        if (s == null) return status(NOT_FOUND, "Temporada não encontrada");
        boolean desc = "DESC".equalsIgnoreCase(str(b, "order"));
        int size = Math.max(1, setting("episodes_page_size", 24)), page = Math.max(0, num(b, "page", 0));
        List<Episode> sorted = s.episodes.stream().sorted(Comparator.comparingInt((Episode e) -> e.ep_number)).collect(Collectors.toList());
        if (desc) java.util.Collections.reverse(sorted);
        JsonArray arr = new JsonArray();
        for (Episode e : sorted.subList(Math.min(sorted.size(), page * size), Math.min(sorted.size(), (page + 1) * size))) {
            JsonObject eo = new JsonObject();
            eo.addProperty("ep_id", e.ep_id);
            eo.addProperty("ep_number", e.ep_number);
            eo.addProperty("ep_name", e.ep_name);
            eo.add("ep_thumbnail", url(base, e.ep_thumbnail));
            eo.addProperty("ep_lenght_minutes", e.ep_lenght_minutes);
            Playhead p = playhead(u, e.ep_id);
            eo.addProperty("watch_progress", p == null ? 0 : p.percentage);
            arr.add(eo);
        }
        JsonObject o = status(OK);
        o.addProperty("season_id", s.season_id);
        o.addProperty("page", page);
        o.addProperty("order", desc ? "DESC" : "ASC");
        o.addProperty("episodes", s.episodes.size());
        o.add("data", arr);
        return o;
    }

    /** The player's stream lookup; also records the episode as the user's latest watched one. */
    JsonObject episode(JsonObject b, String base) {
        User u = session(str(b, "token"));
        if (u == null) return status(BAD_SESSION, "Sessão inválida");
        Episode e = episodes.get(num(b, "ep_id", 0));
        if (e == null) return status(NOT_FOUND, "Episódio não encontrado");
        Playhead p = playhead(u, e.ep_id);
        if (p == null) { p = new Playhead(); p.episode_id = e.ep_id; u.playheads.add(p); }
        p.time = now();
        JsonObject o = status(OK);
        String stream = e.url != null ? e.url : settingStr("stream_url_pattern", "/media/ep-{ep_id}.mp4").replace("{ep_id}", String.valueOf(e.ep_id));
        o.add("url", url(base, stream));
        o.addProperty("episode_id", String.valueOf(e.ep_id));
        o.addProperty("content_id", String.valueOf(e.anime.id));
        o.addProperty("name", e.ep_name);
        o.addProperty("ep_number", e.ep_number);
        o.addProperty("anime_name", e.anime.name);
        o.addProperty("offset", p.offset);
        o.addProperty("percentage", p.percentage);
        return o;
    }

    JsonObject likeAction(JsonObject b) {
        User u = session(str(b, "token"));
        if (u == null) return status(BAD_SESSION, "Sessão inválida");
        Anime a = anime(num(b, "animeid", 0));
        if (a == null) return status(NOT_FOUND, "Anime não encontrado");
        String action = str(b, "action");
        if ("add".equals(action)) { if (!u.liked_animes.contains(a.id)) u.liked_animes.add(a.id); }
        else if ("remove".equals(action)) u.liked_animes.remove(Integer.valueOf(a.id));
        else return status(INVALID, "Ação inválida");
        JsonObject o = status(OK);
        o.addProperty("anime_likes", u.liked_animes.contains(a.id));
        o.addProperty("anime_likes_count", d.users.stream().filter(x -> x.liked_animes.contains(a.id)).count());
        return o;
    }

    // ---- favourites ----

    JsonObject favoritesAction(JsonObject b) {
        User u = session(str(b, "token"));
        if (u == null) return status(BAD_SESSION, "Sessão inválida");
        boolean isManga = "manga".equals(str(b, "type"));
        int id = num(b, isManga ? "mangaid" : "animeid", 0);
        if (isManga ? manga(id) == null : anime(id) == null) return status(NOT_FOUND, "Conteúdo não encontrado");
        List<Integer> list = isManga ? u.favorite_mangas : u.favorite_animes;
        String action = str(b, "action");
        if ("add".equals(action)) { if (!list.contains(id)) list.add(id); }
        else if ("remove".equals(action)) list.remove(Integer.valueOf(id));
        else return status(INVALID, "Ação inválida");
        JsonObject o = status(OK);
        o.addProperty("favorited", list.contains(id));
        return o;
    }

    JsonObject favoritesQuery(JsonObject b, String base) {
        if (session(str(b, "token")) == null) return status(BAD_SESSION, "Sessão inválida");
        User owner = userByUuid(String.valueOf(str(b, "uuid")));
        if (owner == null) return status(NOT_FOUND, "Usuário não encontrado");
        JsonArray list = new JsonArray();
        for (int id : owner.favorite_animes) { Anime a = anime(id); if (a != null) list.add(item(a, base, "image")); }
        for (int id : owner.favorite_mangas) { Manga m = manga(id); if (m != null) list.add(item(m, base, "image")); }
        JsonObject o = status(OK);
        o.add("list", list);
        return o;
    }

    /** A list row (favourites, search): id, name, date (year), cover under coverKey, episodes, type. */
    private JsonObject item(Object content, String base, String coverKey) {
        JsonObject o = new JsonObject();
        if (content instanceof Anime) {
            Anime a = (Anime) content;
            o.addProperty("id", a.id);
            o.addProperty("name", a.name);
            o.add("date", year(a.date) == null ? JsonNull.INSTANCE : new JsonPrimitive(year(a.date)));
            o.add(coverKey, url(base, a.cover));
            o.addProperty("episodes", totalEpisodes(a));
            o.addProperty("type", "anime");
        } else {
            Manga m = (Manga) content;
            o.addProperty("id", m.id);
            o.addProperty("name", m.name);
            o.add("date", year(m.date) == null ? JsonNull.INSTANCE : new JsonPrimitive(year(m.date)));
            o.add(coverKey, url(base, m.cover));
            o.addProperty("episodes", m.chapters);
            o.addProperty("type", "manga");
        }
        return o;
    }

    // ---- search, manga ----

    JsonObject search(JsonObject b, String base) {
        if (session(str(b, "token")) == null) return status(BAD_SESSION, "Sessão inválida");
        String q = norm(str(b, "query"));
        if (q.isEmpty()) return status(INVALID, "Busca vazia");
        List<Object> hits = new ArrayList<>();
        d.animes.stream().filter(a -> norm(a.name).contains(q)).forEach(hits::add);
        d.mangas.stream().filter(m -> norm(m.name).contains(q)).forEach(hits::add);
        int size = Math.max(1, setting("search_page_size", 10)), page = Math.max(0, num(b, "page", 0));
        JsonArray results = new JsonArray();
        for (Object h : hits.subList(Math.min(hits.size(), page * size), Math.min(hits.size(), (page + 1) * size)))
            results.add(item(h, base, "cover"));
        JsonObject o = status(OK);
        o.addProperty("query", str(b, "query"));
        o.addProperty("page", page);
        o.addProperty("page_size", size);
        o.addProperty("total", hits.size());
        o.add("results", results);
        return o;
    }

    private JsonObject mangaJson(Manga m, String base, String coverKey) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("name", m.name);
        o.addProperty("url", m.url);
        o.addProperty("source_url", m.source_url);
        o.add(coverKey, url(base, m.cover));
        o.addProperty("author", m.author == null ? "" : m.author);
        o.addProperty("source", m.source);
        return o;
    }

    /** POST /manga/feed/: sections of the data file, items joined from the manga list. */
    JsonObject mangaFeed(String authorization, String base) {
        if (bearer(authorization) == null) return status(BAD_SESSION, "Sessão inválida");
        JsonArray sections = new JsonArray();
        for (FeedSection f : d.manga_feed) {
            JsonArray items = new JsonArray();
            for (int id : f.items) { Manga m = manga(id); if (m != null) items.add(mangaJson(m, base, "thumbnail")); }
            JsonObject s = new JsonObject();
            s.addProperty("title", f.title);
            s.addProperty("type", f.type);
            s.add("data", items);
            sections.add(s);
        }
        JsonObject o = status(OK);
        o.add("data", sections);
        return o;
    }

    JsonObject mangaQuery(JsonObject b, String base) {
        if (session(str(b, "token")) == null) return status(BAD_SESSION, "Sessão inválida");
        Manga m = manga(num(b, "id", 0));
        if (m == null) return status(NOT_FOUND, "Mangá não encontrado");
        JsonObject det = mangaJson(m, base, "cover");
        det.addProperty("description", m.description);
        det.addProperty("chapters", m.chapters);
        JsonObject o = status(OK);
        o.add("details", det);
        return o;
    }

    // ---- comments ----

    private JsonObject commentJson(Comment c, User viewer, String base) {
        User a = userById(c.user_id);
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", c.comment_id);
        o.addProperty("user_uuid", a.uuid);
        o.addProperty("user_name", a.username);
        o.add("user_picture", url(base, a.picture));
        o.addProperty("user_supporter", a.badge_supporter == 1);
        o.addProperty("user_moderator", a.badge_moderator == 1);
        o.addProperty("comment_text", c.text);
        o.addProperty("comment_liked", c.likes.contains(viewer.id));
        o.addProperty("comment_likes", c.likes.size());
        o.addProperty("comment_edited", c.edited);
        o.addProperty("comment_timestamp", c.timestamp);
        if (c.reply_to == 0) {
            List<Comment> replies = replies(c.comment_id);
            Comment best = replies.stream().max(Comparator.comparingInt((Comment r) -> r.likes.size())
                    .thenComparing(r -> -r.timestamp)).orElse(null);
            o.add("best_reply", best == null ? JsonNull.INSTANCE : commentJson(best, viewer, base));
            o.addProperty("replies_count", replies.size());
        }
        return o;
    }
    private List<Comment> replies(int id) {
        return d.comments.stream().filter(r -> r.reply_to == id)
                .sorted(Comparator.comparingLong((Comment r) -> r.timestamp).thenComparingInt(r -> r.comment_id)).collect(Collectors.toList());
    }

    /** POST /commentsaction/: query, add (or reply), likeaction, remove, queryreplies. */
    JsonObject comments(JsonObject b, String base) {
        User u = session(str(b, "token"));
        if (u == null) return status(BAD_SESSION, "Sessão inválida");
        boolean isManga = flag(b, "manga");
        int contentId = num(b, isManga ? "mangaid" : "animeid", 0);
        boolean contentExists = isManga ? manga(contentId) != null : anime(contentId) != null;
        String action = String.valueOf(str(b, "action"));
        JsonObject o;
        switch (action) {
            case "query": {
                if (!contentExists) return status(NOT_FOUND, isManga ? "Mangá não encontrado" : "Anime não encontrado");
                Comparator<Comment> recent = Comparator.comparingLong((Comment c) -> c.timestamp).thenComparingInt(c -> c.comment_id).reversed();
                Comparator<Comment> order = "RECENTS".equals(str(b, "order")) ? recent
                        : Comparator.comparingInt((Comment c) -> c.likes.size()).reversed().thenComparing(recent);
                JsonArray arr = new JsonArray();
                d.comments.stream().filter(c -> c.reply_to == 0 && (isManga ? c.manga_id : c.anime_id) == contentId)
                        .sorted(order).forEach(c -> arr.add(commentJson(c, u, base)));
                o = status(OK);
                o.addProperty("order", "RECENTS".equals(str(b, "order")) ? "RECENTS" : "POPULARITY");
                o.add("comments", arr);
                break;
            }
            case "queryreplies": {
                Comment parent = comment(num(b, "comment_id", 0));
                if (parent == null) return status(NOT_FOUND, "Comentário não encontrado");
                JsonArray arr = new JsonArray();
                replies(parent.comment_id).forEach(c -> arr.add(commentJson(c, u, base)));
                o = status(OK);
                o.addProperty("comment_id", parent.comment_id);
                o.add("comments", arr);
                break;
            }
            case "add": {
                // A reply belongs to its parent's content, whatever content id the request carries.
                int replyTo = num(b, "comment_reply_to", 0);
                Comment parent = replyTo == 0 ? null : comment(replyTo);
                if (replyTo != 0 && parent == null) return status(NOT_FOUND, "Comentário não encontrado");
                if (parent == null && !contentExists) return status(NOT_FOUND, isManga ? "Mangá não encontrado" : "Anime não encontrado");
                if (!u.email_verified) return status(NOT_VERIFIED, "E-mail não verificado");
                String text = str(b, "comment_text_raw");
                text = text == null ? "" : text.trim();
                if (text.isEmpty() || text.length() > setting("comment_max_length", 1000)) return status(INVALID, "Comentário inválido");
                Comment c = new Comment();
                c.comment_id = d.comments.stream().mapToInt(x -> x.comment_id).max().orElse(0) + 1;
                c.user_id = u.id;
                c.text = text;
                c.timestamp = now();
                if (parent != null) {
                    c.reply_to = parent.reply_to != 0 ? parent.reply_to : parent.comment_id;
                    c.anime_id = parent.anime_id;
                    c.manga_id = parent.manga_id;
                } else if (isManga) c.manga_id = contentId; else c.anime_id = contentId;
                d.comments.add(c);
                o = status(OK);
                o.addProperty("comment_id", c.comment_id);
                break;
            }
            case "likeaction": {
                Comment c = comment(num(b, "comment_target_id_raw", 0));
                if (c == null) return status(NOT_FOUND, "Comentário não encontrado");
                if (!c.likes.remove(Integer.valueOf(u.id))) c.likes.add(u.id);
                o = status(OK);
                o.addProperty("comment_liked", c.likes.contains(u.id));
                o.addProperty("comment_likes", c.likes.size());
                break;
            }
            case "remove": {
                Comment c = comment(num(b, "comment_id", 0));
                if (c == null) return status(NOT_FOUND, "Comentário não encontrado");
                if (c.user_id != u.id) return status(NOT_ALLOWED, "Só é possível apagar os próprios comentários");
                d.comments.removeIf(x -> x == c || x.reply_to == c.comment_id);
                o = status(OK);
                o.addProperty("comment_id", c.comment_id);
                break;
            }
            default:
                return status(INVALID, "Ação inválida");
        }
        o.addProperty("server_timestamp", now());
        return o;
    }

    // ---- profiles, friends ----

    private JsonObject friendJson(User f, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("uuid", f.uuid);
        o.addProperty("username", f.username);
        o.add("picture", url(base, f.picture));
        o.add("bio", f.bio.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(f.bio));
        return o;
    }

    JsonObject userQuery(JsonObject b, String base) {
        User me = session(str(b, "token"));
        if (me == null) return status(BAD_SESSION, "Sessão inválida");
        User u = userByUuid(String.valueOf(str(b, "uuid")));
        if (u == null) return status(NOT_FOUND, "Usuário não encontrado");
        JsonObject user = friendJson(u, base);
        user.addProperty("bio", u.bio);
        user.addProperty("register_date", u.register_date == null ? "" : u.register_date);
        user.addProperty("badge_beta", u.badge_beta);
        user.addProperty("badge_founder", u.badge_founder);
        user.addProperty("badge_moderator", u.badge_moderator);
        user.addProperty("badge_supporter", u.badge_supporter);
        user.addProperty("badge_tomato", u.badge_tomato);
        user.addProperty("followers", d.users.stream().filter(x -> x.following.contains(u.id)).count());
        user.addProperty("following", u.following.size());
        user.addProperty("is_banned", banned(u) ? 1 : 0);
        user.addProperty("is_friend", me.following.contains(u.id) ? 1 : 0);
        JsonObject o = status(OK);
        o.add("user", user);
        o.addProperty("favorites_count", u.favorite_animes.size() + u.favorite_mangas.size());
        Playhead last = lastPlayhead(u, p -> true);
        Episode e = last == null ? null : episodes.get(last.episode_id);
        o.addProperty("last_watched_anime_id", e == null ? 0 : e.anime.id);
        o.addProperty("last_watched_timestamp", last == null ? 0 : last.time);
        o.addProperty("last_watched_percentage", last == null ? 0 : last.percentage);
        o.addProperty("last_watched_ep_length", e == null ? 0 : e.ep_lenght_minutes);
        o.addProperty("last_watched_ep_name", e == null ? "" : e.ep_name);
        o.addProperty("last_watched_anime_name", e == null ? "" : e.anime.name);
        o.add("last_watched_anime_cape", e == null ? new JsonPrimitive("") : url(base, e.anime.cover));
        JsonArray recent = new JsonArray();
        d.comments.stream().filter(c -> c.user_id == u.id)
                .sorted(Comparator.comparingLong((Comment c) -> c.timestamp).thenComparingInt(c -> c.comment_id).reversed())
                .limit(setting("profile_comments", 5)).forEach(c -> {
                    JsonObject co = new JsonObject();
                    Anime a = anime(c.anime_id);
                    Manga m = manga(c.manga_id);
                    co.addProperty("comment_text", c.text);
                    co.addProperty("comment_anime_name", a != null ? a.name : m != null ? m.name : "");
                    co.addProperty("comment_anime_id", a != null ? a.id : m != null ? m.id : 0);
                    co.addProperty("comment_is_manga", a == null);
                    co.addProperty("comment_timestamp", c.timestamp);
                    recent.add(co);
                });
        o.add("last_usercomments", recent);
        o.addProperty("server_timestamp", now());
        return o;
    }

    /** POST /friend/add and /friend/remove: follow or unfollow the user with that numeric id. */
    JsonObject friend(boolean add, JsonObject b) {
        JsonObject o = new JsonObject();
        User me = session(str(b, "token")), other = userById(num(b, "id", 0));
        boolean ok = me != null && other != null && other != me;
        if (ok) {
            if (add) { if (!me.following.contains(other.id)) me.following.add(other.id); }
            else me.following.remove(Integer.valueOf(other.id));
        }
        o.addProperty("status", ok);
        o.addProperty("message", ok ? (add ? "Seguindo" : "Deixou de seguir") : me == null ? "Sessão inválida" : "Usuário inválido");
        if (ok) o.addProperty("is_friend", me.following.contains(other.id) ? 1 : 0);
        return o;
    }

    JsonObject friendQuery(JsonObject b, String base) {
        JsonObject o = new JsonObject();
        User me = session(str(b, "token")), u = userById(num(b, "id", 0));
        o.addProperty("status", me != null && u != null);
        JsonArray arr = new JsonArray();
        if (me != null && u != null) {
            List<User> list = flag(b, "following") ? u.following.stream().map(this::userById).filter(x -> x != null).collect(Collectors.toList())
                    : d.users.stream().filter(x -> x.following.contains(u.id)).collect(Collectors.toList());
            list.forEach(f -> arr.add(friendJson(f, base)));
        }
        o.add("friends", arr);
        return o;
    }

    JsonObject updateData(JsonObject b) {
        User u = session(str(b, "token"));
        if (u == null) return status(BAD_SESSION, "Sessão inválida");
        String name = str(b, "name"), bio = str(b, "bio");
        name = name == null ? null : name.trim();
        bio = bio == null ? null : bio.trim();
        boolean nameOk = name == null || (name.length() >= 3 && name.length() <= 24 && NAME_CHARS.matcher(name).matches()
                && !blocked(name) && !nameTaken(name, u));
        boolean bioOk = bio == null || (bio.length() <= setting("bio_max_length", 150) && !blocked(bio));
        if (!nameOk || !bioOk) {
            JsonObject o = status(CHECK);
            o.addProperty("checkName", nameOk);
            o.addProperty("checkBio", bioOk);
            return o;
        }
        if (name != null) u.username = name;
        if (bio != null) u.bio = bio;
        JsonObject o = status(OK);
        o.addProperty("user_name", u.username);
        o.addProperty("bio", u.bio);
        return o;
    }

    /** Picture upload: returns the HTTP code; on 200 the user's picture is the new media path, put into result. */
    int upload(String token, byte[] image, String ext, String[] result) {
        User u = session(token);
        if (u == null) return 401;
        if (!u.email_verified) return 403;
        if (image == null || image.length == 0) return 400;
        String name = "upload-" + u.id + "-" + (++uploadCounter) + "." + ext;
        uploads.put(name, image);
        u.picture = "/media/" + name;
        result[0] = u.picture;
        return 200;
    }
}
