/*
 * Part of the stand-in for the app's own HTTP server (see StubServer): accounts, verification
 * codes, tokens and the user profile (the LoginResultDataEnty the app reads), written from the
 * app's API interface. A verification code is random per account, kept here and printed in the log.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.Auth.PUBLIC;
import static stubserver.StubServer.Auth.USER;
import static stubserver.StubServer.obj;

final class Accounts {
    private static final String[] ACCOUNT = {"username", "account", "phone", "mobile", "email"};
    private static final String[] CODE = {"verify_code", "verifyCode", "code"};

    private static final class Account {
        final long id;
        String username;
        String passwordHash;
        JsonObject profile;
        final Map<String, String> thirdParty = new LinkedHashMap<>();

        Account(long id, String username) {
            this.id = id;
            this.username = username;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> byId = new HashMap<>();
    private final Map<String, Account> byName = new HashMap<>();
    private final Map<String, Account> byThirdParty = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private long nextId = 10001;

    Accounts(StubServer s) {
        s.post("api/v2/verifyCode", PUBLIC, r -> issueCode(r.need(ACCOUNT)));
        s.get("api/verifyCode/{username}/{checkType}", PUBLIC, r -> issueCode(r.need("username")));
        s.post("api/v2/compareVerifyCode", PUBLIC, r -> {
            checkCode(r.need(ACCOUNT), r.need(CODE), false);
            return "ok";
        });
        s.post("api/register", PUBLIC, this::register);
        s.post("api/apiLogin", PUBLIC, this::login);
        s.post("api/v2/login", PUBLIC, this::login);
        s.post("api/retrieve_password", PUBLIC, this::resetPassword);
        s.post("api/v2/resetPassword", PUBLIC, this::resetPassword);
        s.post("api/getVisitorToken", PUBLIC, r -> newToken(0));
        s.post("api/authTokenLogin/{source}", PUBLIC, this::thirdPartyLogin);
        s.post("api/thirdPartyBinding", PUBLIC, this::bindThirdParty);
        s.post("api/user/userBindingThirdParty", PUBLIC, this::bindThirdParty);
        s.post("api/v2/userBindThirdParty", PUBLIC, this::bindThirdParty);
        s.get("api/user/getThirdPartyBindingInfo/{userId}", USER, this::thirdPartyInfo);
        s.post("api/user/thirdPartyUnbundling", USER, this::unbindThirdParty);
        s.post("api/user/bindMobile", USER, this::bindMobile);
        s.post("api/user/savePassWord", USER, this::savePassword);
        s.post("api/user/saveApiUserInfo", USER, this::saveProfile);
        s.post("api/user/cancellationAccount", USER, r -> cancel(r, s));
    }

    // ---- tokens and codes ----

    /** The user id a token belongs to: 0 for a visitor token, -1 when unknown or absent. */
    synchronized long userOf(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? -1 : id;
    }

    synchronized String codeFor(String account) {
        return codes.get(key(account));
    }

    private synchronized String newToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    private synchronized Object issueCode(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key(account), code);
        StubServer.log("verification code for " + account + ": " + code);
        return null;
    }

    private synchronized void checkCode(String account, String code, boolean consume) throws StubServer.ApiError {
        String expected = codes.get(key(account));
        if (expected == null) throw new StubServer.ApiError(4001, "Request a verification code first");
        if (!expected.equals(code.trim())) throw new StubServer.ApiError(4001, "Verification code is wrong");
        if (consume) codes.remove(key(account));
    }

    private static String key(String account) {
        return account.trim().toLowerCase();
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts ----

    private Account create(String username) {
        Account a = new Account(nextId++, username);
        a.profile = obj("nickname", username, "phone", username.matches("\\+?[0-9 ]+") ? username : "",
                "fixedPhone", "", "unit", 0, "steps_goal", 8000, "calories", 300, "standNum", 12, "sportsTimes", 30);
        byId.put(a.id, a);
        byName.put(key(username), a);
        return a;
    }

    private Account account(long id) throws StubServer.ApiError {
        Account a = byId.get(id);
        if (a == null) throw new StubServer.ApiError(4004, "Account not found");
        return a;
    }

    /** The user data the app keeps after a login (LoginResultDataEnty), with a fresh token. */
    private JsonObject loginData(Account a, String token) {
        JsonObject o = a.profile.deepCopy();
        o.addProperty("id", a.id);
        o.addProperty("userId", a.id);
        o.addProperty("username", a.username);
        boolean complete = true;
        for (String f : new String[]{"gender", "birthday", "height", "weight"}) {
            complete &= o.has(f) && !o.get(f).getAsString().isEmpty();
        }
        o.addProperty("profile_completed", complete ? 1 : 0);
        o.addProperty("accessToken", token != null ? token : newToken(a.id));
        return o;
    }

    private synchronized Object register(Req r) throws StubServer.ApiError {
        String username = r.need(ACCOUNT);
        String password = r.need("password");
        if (byName.containsKey(key(username))) throw new StubServer.ApiError(4002, "Account already registered");
        checkCode(username, r.need(CODE), true);
        Account a = create(username);
        a.passwordHash = hash(password);
        String region = r.str("region");
        if (region != null) a.profile.addProperty("region", region);
        StubServer.log("registered " + username + " as user " + a.id);
        return loginData(a, null);
    }

    private synchronized Object login(Req r) throws StubServer.ApiError {
        Account a = byName.get(key(r.need(ACCOUNT)));
        if (a == null || a.passwordHash == null || !a.passwordHash.equals(hash(r.need("password")))) {
            throw new StubServer.ApiError(4003, "Wrong account or password");
        }
        return loginData(a, null);
    }

    private synchronized Object resetPassword(Req r) throws StubServer.ApiError {
        String username = r.need(ACCOUNT);
        Account a = byName.get(key(username));
        if (a == null) throw new StubServer.ApiError(4004, "Account not found");
        checkCode(username, r.need(CODE), true);
        a.passwordHash = hash(r.need("password", "newPassword"));
        return "Password reset";
    }

    private synchronized Object savePassword(Req r) throws StubServer.ApiError {
        Account a = account(r.userId);
        String old = r.str("oldPassword", "oldPassWord", "old_password");
        if (old != null && a.passwordHash != null && !a.passwordHash.equals(hash(old))) {
            throw new StubServer.ApiError(4003, "Old password is wrong");
        }
        String code = r.str(CODE);
        if (code != null) checkCode(a.username, code, true);
        a.passwordHash = hash(r.need("password", "passWord", "newPassword", "new_password"));
        return null;
    }

    private synchronized Object cancel(Req r, StubServer s) throws StubServer.ApiError {
        Account a = account(r.userId);
        checkCode(a.username, r.need(CODE), true);
        byId.remove(a.id);
        byName.remove(key(a.username));
        byThirdParty.values().removeIf(x -> x == a);
        tokens.values().removeIf(id -> id == a.id);
        s.devices.dropUser(a.id);
        s.health.dropUser(a.id);
        return "Account cancelled";
    }

    // ---- third-party sign-in ----

    /** The provider-side id of the caller; a "userId" equal to the app user's own id is not one. */
    private static String identity(Req r) throws StubServer.ApiError {
        for (String name : new String[]{"uuid", "unionId", "userId", "openId", "accessToken"}) {
            String v = r.str(name);
            if (v != null && !v.isEmpty() && !(name.equals("userId") && v.equals(String.valueOf(r.userId)))) return v;
        }
        throw new StubServer.ApiError(400, "Missing parameter: openId");
    }

    private synchronized Object thirdPartyLogin(Req r) throws StubServer.ApiError {
        String source = r.need("source");
        String id = identity(r);
        Account a = byThirdParty.get(source + ":" + id);
        if (a == null) {
            a = create(source + "_" + nextId);
            a.thirdParty.put(source, id);
            byThirdParty.put(source + ":" + id, a);
            String region = r.str("region");
            if (region != null) a.profile.addProperty("region", region);
            StubServer.log("new " + source + " account: user " + a.id);
        }
        return loginData(a, null);
    }

    /** Links a provider identity to the signed-in user, or to the account named with its password or code. */
    private synchronized Object bindThirdParty(Req r) throws StubServer.ApiError {
        Account a = r.userId > 0 ? byId.get(r.userId) : null;
        if (a == null) {
            String username = r.need(ACCOUNT);
            a = byName.get(key(username));
            String password = r.str("password");
            if (password != null) {
                if (a == null || a.passwordHash == null || !a.passwordHash.equals(hash(password))) {
                    throw new StubServer.ApiError(4003, "Wrong account or password");
                }
            } else {
                checkCode(username, r.need(CODE), true);
                if (a == null) a = create(username);
            }
        }
        String source = r.need("source", "type");
        String id = identity(r);
        Account other = byThirdParty.get(source + ":" + id);
        if (other != null && other != a) throw new StubServer.ApiError(4005, "This " + source + " account is bound to another user");
        a.thirdParty.put(source, id);
        byThirdParty.put(source + ":" + id, a);
        return loginData(a, null);
    }

    private synchronized Object thirdPartyInfo(Req r) throws StubServer.ApiError {
        JsonArray list = new JsonArray();
        account(r.userId).thirdParty.forEach((source, uuid) -> list.add(obj("source", source, "uuid", uuid)));
        return list;
    }

    private synchronized Object unbindThirdParty(Req r) throws StubServer.ApiError {
        Account a = account(r.userId);
        String id = a.thirdParty.remove(r.need("source", "type"));
        if (id == null) throw new StubServer.ApiError(4004, "Not bound");
        byThirdParty.values().removeIf(x -> x == a);
        a.thirdParty.forEach((src, v) -> byThirdParty.put(src + ":" + v, a));
        return null;
    }

    private synchronized Object bindMobile(Req r) throws StubServer.ApiError {
        Account a = account(r.userId);
        String mobile = r.need("mobile", "phone", "username");
        checkCode(mobile, r.need(CODE), true);
        a.profile.addProperty("phone", mobile);
        return null;
    }

    // ---- profile ----

    private static final String[] TEXT_FIELDS = {"nickname", "gender", "birthday", "height", "height_english", "weight", "weight_english",
            "phone", "fixedPhone"};
    /** {metric, imperial, metric units per imperial unit} */
    private static final String[][] UNIT_PAIRS = {{"height", "height_english", "2.54"}, {"weight", "weight_english", "0.45359237"}};
    private static final String[][] NUMBER_FIELDS = {{"steps_goal", "steps_goal"}, {"calories", "calories"},
            {"length_unit", "length_unit"}, {"weight_unit", "weight_unit"}, {"unit", "unit"},
            {"stand_num", "standNum"}, {"sports_time", "sportsTimes"}};

    /**
     * saveApiUserInfo: the fields sent (form or query) overwrite the stored ones, a height or weight sent in one
     * unit fills the other; answers the whole profile.
     */
    private synchronized Object saveProfile(Req r) throws StubServer.ApiError {
        long id = r.lng(r.userId, "id");
        if (id != r.userId) throw new StubServer.ApiError(403, "Not allowed for this user");
        Account a = account(id);
        Map<String, String> in = r.all();
        for (String f : TEXT_FIELDS) {
            if (in.containsKey(f)) a.profile.addProperty(f, in.get(f));
        }
        // both units of one value are kept: the other one follows the one sent (cm and inches, kg and pounds)
        for (String[] f : UNIT_PAIRS) {
            double per = Double.parseDouble(f[2]);
            if (in.containsKey(f[0]) && !in.containsKey(f[1])) {
                a.profile.addProperty(f[1], String.valueOf(Math.round(Double.parseDouble(in.get(f[0])) / per)));
            } else if (in.containsKey(f[1]) && !in.containsKey(f[0])) {
                a.profile.addProperty(f[0], String.valueOf(Math.round(Double.parseDouble(in.get(f[1])) * per)));
            }
        }
        for (String[] f : NUMBER_FIELDS) {
            if (!in.containsKey(f[0])) continue;
            long v = r.lng(0, f[0]);
            a.profile.addProperty(f[1], v);
        }
        return loginData(a, r.token);
    }
}
