// Stand-in for the app's own backend server (accounts, recipes, comments, works, missions, devices,
// outlets, usage data, uploads), plus plain stand-ins for the weather and WeChat OAuth services it
// reaches through NetUtils. A small HTTP server on the loopback answering every URL of
// utils/NetUtils with the HttpBean envelope; state in memory, seeded from seed.json beside it.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xtremeprog.xpgconnect.CloudStandIn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
	private static HttpServer server;
	private static int port;
	private static String base;
	private static final Random random = new Random();
	/** 手机号/邮箱 -> 最近发出的验证码 */
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static JSONObject seed;
	private static JSONArray users, comments, works, missions, levels, devices, records;
	/** 菜谱id -> 喜欢它的用户id */
	private static Map<String, Set<String>> likes;
	/** 用户id -> 完成的任务号 */
	private static Map<String, Set<Integer>> done;
	/** 用户id -> 成长记录 */
	private static Map<String, List<JSONObject>> growth;
	/** mac -> 柴火饭习惯 */
	private static Map<String, JSONObject> firewood;
	/** 文件名 -> 上传的内容 */
	private static Map<String, byte[]> files;
	private static byte[] image;
	private static int seq;

	/** 启动(同一JVM里只启动一次), 返回端口: 取自系统属性backend.url, 否则取自res/values/config.xml的server_url */
	public static synchronized int start() {
		if (server != null) {
			return port;
		}
		try {
			reset();
			port = URI.create(base).getPort();
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			server.createContext("/", BackendServer::handle);
			server.start();
			return port;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** 回到种子数据 */
	public static synchronized void reset() {
		try {
			if (base == null) {
				base = System.getProperty("backend.url");
				if (base == null) {
					Matcher m = Pattern.compile("name=\"server_url\"[^>]*>([^<]+)<").matcher(text("src/main/res/values/config.xml", null));
					m.find();
					base = m.group(1).trim();
				}
				base = base.endsWith("/") ? base : base + "/";
				image = bytes(BackendServer.class.getResourceAsStream("img.png"), "stubs/backend/img.png");
			}
			seed = JSON.parseObject(text("stubs/backend/seed.json", "seed.json").replace("$BASE/", base));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		users = seed.getJSONArray("users");
		comments = seed.getJSONArray("comments");
		works = seed.getJSONArray("works");
		missions = seed.getJSONArray("missions");
		levels = seed.getJSONArray("levels");
		devices = new JSONArray();
		records = new JSONArray();
		likes = new HashMap<String, Set<String>>();
		done = new HashMap<String, Set<Integer>>();
		growth = new HashMap<String, List<JSONObject>>();
		for (String userId : seed.getJSONObject("growth").keySet()) {
			growth.put(userId, seed.getJSONObject("growth").getJSONArray(userId).toJavaList(JSONObject.class));
		}
		firewood = new HashMap<String, JSONObject>();
		files = new HashMap<String, byte[]>();
		codes.clear();
		seq = 2000;
	}

	/** 最近发给该手机号或邮箱的验证码 */
	public static synchronized String lastCode(String to) {
		return codes.get(to);
	}

	/** 记下的使用数据, 反馈, 分享, 配网结果(每项带kind字段) */
	public static synchronized JSONArray records() {
		return records;
	}

	private static String text(String path, String resource) throws Exception {
		InputStream in = resource == null ? null : BackendServer.class.getResourceAsStream(resource);
		return new String(bytes(in, path), StandardCharsets.UTF_8);
	}

	private static byte[] bytes(InputStream in, String path) throws Exception {
		if (in == null) {
			in = new FileInputStream(path);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	// ---------------- HTTP ----------------

	private static void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath().substring(1);
			byte[] body = bytes(ex.getRequestBody(), null);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			Map<String, Object> p = new HashMap<String, Object>();
			form(ex.getRequestURI().getRawQuery(), p);
			if (type != null && type.startsWith("multipart/form-data")) {
				multipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), p);
			} else {
				form(new String(body, StandardCharsets.UTF_8), p);
			}
			byte[] out;
			String mime = "application/json; charset=utf-8";
			synchronized (BackendServer.class) {
				if (path.startsWith("img/")) {
					out = image;
					mime = "image/png";
				} else if (path.startsWith("file/") && files.containsKey(path.substring(5))) {
					out = files.get(path.substring(5));
					mime = "application/octet-stream";
				} else {
					out = JSON.toJSONString(answer(path, p)).getBytes(StandardCharsets.UTF_8);
				}
			}
			ex.getResponseHeaders().set("Content-Type", mime);
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			ex.close();
		}
	}

	private static void form(String s, Map<String, Object> p) throws Exception {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
	}

	/** body按ISO-8859-1读成字符串(一字节一字符), 文本参数再按UTF-8解码, 文件保留原字节 */
	private static void multipart(String body, String boundary, Map<String, Object> p) {
		for (String part : body.split("--" + Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (head < 0 || !name.find() || name.start() > head) {
				continue;
			}
			byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
			p.put(name.group(1), file.find() ? new Object[] { file.group(1), value } : new String(value, StandardCharsets.UTF_8));
		}
	}

	// ---------------- 回复 ----------------

	private static JSONObject ok(Object result) {
		JSONObject o = new JSONObject(true);
		o.put("code", 200);
		o.put("msg", "ok");
		o.put("result", result);
		return o;
	}

	private static JSONObject fail(String msg) {
		JSONObject o = new JSONObject(true);
		o.put("code", 400);
		o.put("msg", msg);
		return o;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String id() {
		return "" + (++seq);
	}

	private static String str(Map<String, Object> p, String name) {
		Object v = p.get(name);
		return v instanceof String ? (String) v : "";
	}

	private static int num(Map<String, Object> p, String name, int def) {
		try {
			return Integer.parseInt(str(p, name));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static JSONObject find(JSONArray list, String key, Object value) {
		for (int i = 0; i < list.size(); i++) {
			if (value != null && !"".equals(value) && value.equals(list.getJSONObject(i).get(key))) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject copy(JSONObject o) {
		return new JSONObject(new LinkedHashMap<String, Object>(o));
	}

	/** 一页: pageNumber从1起 */
	private static JSONObject page(List<?> all, Map<String, Object> p) {
		int n = Math.max(1, num(p, "pageNumber", 1)), size = Math.max(1, num(p, "pageSize", 10));
		long from = Math.min((long) (n - 1) * size, all.size()), to = Math.min(from + size, all.size());
		long pages = Math.max(1, (all.size() + (long) size - 1) / size);
		JSONObject o = new JSONObject(true);
		o.put("list", new ArrayList<Object>(all.subList((int) from, (int) to)));
		o.put("pageNumber", n);
		o.put("pageSize", size);
		o.put("totalRow", all.size());
		o.put("totalPage", pages);
		o.put("firstPage", n == 1);
		o.put("lastPage", n >= pages);
		return o;
	}

	/** 给客户端看的用户(去掉以_开头的内部字段) */
	private static JSONObject view(JSONObject user) {
		JSONObject o = copy(user);
		o.keySet().removeIf(k -> k.startsWith("_"));
		return o;
	}

	private static JSONObject newUser(String key, String value, String nickName) {
		JSONObject u = new JSONObject(true);
		u.put("id", id());
		u.put(key, value);
		u.put("nickName", nickName);
		u.put("headImgUrl", "");
		u.put("sex", 2);
		u.put("birthday", "");
		u.put("address", "");
		u.put("regTime", now());
		users.add(u);
		return u;
	}

	/** 新用户的昵称: 邮箱用@前的部分, 手机号用后四位 */
	private static String nick(String account) {
		return account.contains("@") ? account.substring(0, account.indexOf('@')) : "巧粉" + account.substring(Math.max(0, account.length() - 4));
	}

	private static String issueCode(String to) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(to, code);
		return code;
	}

	/** 手机验证码可以是本服务器发的, 也可以是设备云发的(注册, 找回密码的短信走设备云) */
	private static boolean checkCode(String to, String code) {
		boolean ok = !code.isEmpty() && (code.equals(codes.get(to)) || to.indexOf('@') < 0 && code.equals(CloudStandIn.smsCode(to)));
		if (ok) {
			codes.remove(to);
		}
		return ok;
	}

	private static void add(JSONObject o, String key, int n) {
		o.put(key, o.getIntValue(key) + n);
	}

	/** 完成任务: 每个任务只记一次分, 分数决定等级, 并记一条成长记录 */
	private static void finish(JSONObject user, int missionNum) {
		JSONObject m = find(missions, "missionNum", missionNum);
		Set<Integer> set = done.computeIfAbsent(user.getString("id"), k -> new HashSet<Integer>());
		if (m == null || !set.add(missionNum)) {
			return;
		}
		add(user, "score", m.getIntValue("score"));
		for (int i = 0; i < levels.size(); i++) {
			if (user.getIntValue("score") >= levels.getJSONObject(i).getIntValue("minScore")) {
				user.put("level", i);
			}
		}
		user.put("integrateCount", user.getIntValue("score"));
		JSONObject r = new JSONObject(true);
		r.put("createTime", now());
		r.put("score", m.getIntValue("score"));
		r.put("title", "完成任务:" + m.getString("name"));
		r.put("content", m.getString("content"));
		r.put("imgUrl", "");
		growth.computeIfAbsent(user.getString("id"), k -> new ArrayList<JSONObject>()).add(0, r);
	}

	/** 给该用户看的菜谱: 带上是否喜欢和喜欢数 */
	private static JSONObject recipe(JSONObject r, String userId) {
		Set<String> set = likes.computeIfAbsent(r.getString("id"), k -> new HashSet<String>());
		JSONObject o = copy(r);
		o.put("isLike", set.contains(userId) ? "y" : "n");
		o.put("likeNumber", r.getIntValue("likeNumber") + set.size());
		return o;
	}

	/** 按条件筛选菜谱: name包含, 口味, 难度, 时间("<=分钟"), 设备, 分类, 只要喜欢的 */
	private static List<JSONObject> recipes(Map<String, Object> p, boolean liked) {
		String userId = str(p, "userId"), name = str(p, "name"), taste = str(p, "taste"), degree = str(p, "degree");
		String time = str(p, "time").replace("<=", ""), device = str(p, "device"), tag = str(p, "tag");
		if ("y".equals(str(p, "isDevice"))) {
			device = tag;
			tag = "";
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : seed.getJSONArray("recipes")) {
			JSONObject r = (JSONObject) o;
			JSONObject label = r.getJSONObject("label");
			if (r.getString("name").contains(name) && (taste.isEmpty() || taste.equals(label.getString("taste_name")))
					&& (degree.isEmpty() || degree.equals(label.getString("difficulty_name")))
					&& (time.isEmpty() || r.getJSONObject("content").getIntValue("time") <= Integer.parseInt(time))
					&& (device.isEmpty() || find(r.getJSONArray("newDevice"), "productKey", device) != null)
					&& (tag.isEmpty() || r.getJSONArray("classify").contains(tag))
					&& (!liked || likes.computeIfAbsent(r.getString("id"), k -> new HashSet<String>()).contains(userId))) {
				list.add(recipe(r, userId));
			}
		}
		return list;
	}

	private static JSONArray names(List<?> values) {
		JSONArray a = new JSONArray();
		for (Object v : values) {
			a.add(Collections.singletonMap("name", v));
		}
		return a;
	}

	private static void record(String kind, Map<String, Object> p) {
		JSONObject r = new JSONObject(new LinkedHashMap<String, Object>(p));
		r.put("kind", kind);
		r.put("createTime", now());
		records.add(r);
	}

	private static JSONObject answer(String path, Map<String, Object> p) {
		JSONObject user = find(users, "id", str(p, "userId"));
		String mobile = str(p, "mobile"), email = str(p, "email"), pwd = str(p, "password"), code = str(p, "code");
		switch (path) {
		// ---- 账号 ----
		case "user/loginCode":
			if (mobile.isEmpty()) {
				return fail("请输入手机号");
			}
			issueCode(mobile);
			return ok("");
		case "user/login":
		case "user/loginByEmail": {
			String key = path.equals("user/login") ? "mobile" : "email", account = str(p, key);
			JSONObject u = find(users, key, account);
			if (u != null && !pwd.isEmpty() && pwd.equals(u.getString("_pwd"))) {
				return ok(view(u));
			}
			if (checkCode(account, pwd)) {
				return ok(view(u != null ? u : newUser(key, account, nick(account))));
			}
			return fail(u == null ? "用户不存在" : "账号或密码错误");
		}
		case "user/loginOther": {
			String other = str(p, "plat") + ":" + str(p, "token");
			JSONObject u = find(users, "_other", other);
			if (u == null) {
				u = newUser("_other", other, str(p, "nickName"));
				u.put("headImgUrl", str(p, "headImgUrl"));
				u.put("sex", num(p, "sex", 2));
			}
			return ok(view(u));
		}
		case "user/regist":
		case "user/registByEmail": {
			String key = path.equals("user/regist") ? "mobile" : "email", account = str(p, key);
			if (find(users, key, account) != null) {
				return fail("该账号已注册");
			}
			if (pwd.length() < 6) {
				return fail("密码至少6位");
			}
			if (!checkCode(account, code)) {
				return fail("验证码错误");
			}
			newUser(key, account, nick(account)).put("_pwd", pwd);
			return ok("");
		}
		case "user/emailCode": {
			boolean exists = find(users, "email", email) != null;
			if (!email.contains("@")) {
				return fail("请输入正确的邮箱");
			}
			if (exists == "regist".equals(str(p, "type"))) {
				return fail(exists ? "该邮箱已注册" : "该邮箱未注册");
			}
			issueCode(email);
			return ok("");
		}
		case "user/forgetPwd": {
			String account = str(p, "account");
			JSONObject u = find(users, account.contains("@") ? "email" : "mobile", account);
			if (u == null) {
				return fail("用户不存在");
			}
			if (pwd.length() < 6) {
				return fail("密码至少6位");
			}
			if (!checkCode(account, code)) {
				return fail("验证码错误");
			}
			u.put("_pwd", pwd);
			return ok("");
		}
		case "user/info":
			return user == null ? fail("用户不存在") : ok(view(user));
		case "user/update": {
			String key = str(p, "key");
			if (user == null) {
				return fail("请先登录");
			}
			if (!Arrays.asList("nickName", "name", "sex", "birthday", "address", "headImgUrl", "remark").contains(key)) {
				return fail("不能修改" + key);
			}
			user.put(key, key.equals("sex") ? (Object) num(p, "value", 2) : str(p, "value"));
			return ok("");
		}
		case "feedback":
			record("feedback", p);
			return ok("");
		case "version":
			return ok(seed.get("version"));
		// ---- 任务, 等级, 成长记录 ----
		case "mission/finish":
			if (user == null) {
				return fail("请先登录");
			}
			finish(user, num(p, "missionNum", 0));
			return ok("");
		case "mission/list": {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (int i = 0; i < missions.size(); i++) {
				JSONObject m = copy(missions.getJSONObject(i));
				m.put("finish", user != null && done.getOrDefault(user.getString("id"), Collections.<Integer>emptySet()).contains(m.getIntValue("missionNum")) ? "y" : "n");
				m.put("enable", "y");
				list.add(m);
			}
			return ok(page(list, Collections.<String, Object>emptyMap()));
		}
		case "level/list":
			return ok(page(levels, Collections.<String, Object>emptyMap()));
		case "growth/list":
			return ok(page(growth.getOrDefault(str(p, "userId"), Collections.<JSONObject>emptyList()), p));
		// ---- 菜谱 ----
		case "recipe/recommend":
		case "recipe/search":
		case "recipe/classify":
			if (path.equals("recipe/classify") && !"y".equals(str(p, "isDevice")) && find(seed.getJSONArray("categories"), "tag", str(p, "tag")) == null) {
				return fail("分类不存在");
			}
			return ok(page(recipes(p, false), p));
		case "recipe/popular": {
			List<JSONObject> list = recipes(p, false);
			list.sort((a, b) -> b.getIntValue("likeNumber") - a.getIntValue("likeNumber"));
			return ok(page(list, p));
		}
		case "recipe/likeList":
			return ok(page(recipes(p, true), p));
		case "advert/list":
			return ok(seed.get("adverts"));
		case "recipe/tips": {
			List<String> list = new ArrayList<String>();
			for (Object o : seed.getJSONArray("recipes")) {
				list.add(((JSONObject) o).getString("name"));
			}
			list.addAll(seed.getJSONArray("hotWords").toJavaList(String.class));
			list.removeIf(s -> str(p, "name").isEmpty() || !s.contains(str(p, "name")));
			return ok(names(new ArrayList<String>(new LinkedHashSet<String>(list))));
		}
		case "recipe/hot":
			return ok(Collections.singletonList(Collections.singletonMap("data", names(seed.getJSONArray("hotWords")))));
		case "recipe/detail": {
			JSONObject r = find(seed.getJSONArray("recipes"), "id", str(p, "id"));
			if (r == null) {
				return fail("菜谱不存在");
			}
			add(r, "browseNumber", 1);
			return ok(recipe(r, str(p, "userId")));
		}
		case "recipe/like":
		case "recipe/unlike": {
			if (user == null) {
				return fail("请先登录");
			}
			if (find(seed.getJSONArray("recipes"), "id", str(p, "recipeId")) == null) {
				return fail("菜谱不存在");
			}
			Set<String> set = likes.computeIfAbsent(str(p, "recipeId"), k -> new HashSet<String>());
			if (path.equals("recipe/like") ? set.add(user.getString("id")) : set.remove(user.getString("id"))) {
				add(user, "likeNum", path.equals("recipe/like") ? 1 : -1);
			}
			return ok("");
		}
		case "recipe/shake": {
			List<JSONObject> list = recipes(p, false);
			Collections.shuffle(list, random);
			return ok(Collections.singletonMap("list", list));
		}
		case "buyskill": {
			JSONArray list = new JSONArray();
			for (String name : str(p, "names").split(",")) {
				JSONObject s = find(seed.getJSONArray("buySkills"), "name", name);
				if (s != null) {
					list.add(s);
				}
			}
			return ok(list);
		}
		// ---- 评论, 作品, 分享, 上传 ----
		case "comment/list": {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (int i = comments.size() - 1; i >= 0; i--) {
				JSONObject c = comments.getJSONObject(i);
				if (c.getString("themeId").equals(str(p, "themeId")) && c.getString("themeType").equals(str(p, "themeType"))) {
					list.add(c);
				}
			}
			return ok(page(list, p));
		}
		case "comment/add":
		case "comment/reply": {
			if (user == null) {
				return fail("请先登录");
			}
			if (str(p, "content").trim().isEmpty()) {
				return fail("评论不能为空");
			}
			JSONObject c = new JSONObject(true), target = null;
			if (path.equals("comment/add")) {
				c.put("commentId", id());
				c.put("type", "comment");
				c.put("themeId", str(p, "themeId"));
				c.put("themeType", str(p, "themeType"));
			} else {
				target = "y".equals(str(p, "isReply")) ? find(comments, "replyId", str(p, "targetId")) : find(comments, "commentId", str(p, "targetId"));
				if (target == null) {
					return fail("评论不存在");
				}
				c.put("replyId", id());
				c.put("commentId", target.getString("commentId"));
				c.put("type", "reply");
				c.put("themeId", target.getString("themeId"));
				c.put("themeType", target.getString("themeType"));
				c.put("commentUserName", target.getString("userName"));
			}
			c.put("userId", user.getString("id"));
			c.put("userName", user.getString("nickName"));
			c.put("userImg", user.getString("headImgUrl"));
			c.put("content", str(p, "content"));
			c.put("createTime", now());
			comments.add(c);
			add(user, "commentNum", 1);
			finish(user, 5);
			JSONObject result = copy(c);
			result.keySet().retainAll(Arrays.asList("commentId", "replyId", "type"));
			return ok(result);
		}
		case "works/detail": {
			JSONObject w = find(works, "id", str(p, "id"));
			return w == null ? fail("作品不存在") : ok(w);
		}
		case "works/list": {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (int i = works.size() - 1; i >= 0; i--) {
				if (works.getJSONObject(i).getString("recipeId").equals(str(p, "recipeId"))) {
					list.add(works.getJSONObject(i));
				}
			}
			return ok(page(list, p));
		}
		case "works/add": {
			String key = str(p, "fileKey");
			if (user == null) {
				return fail("请先登录");
			}
			if (!key.startsWith(base + "file/") || !files.containsKey(key.substring(base.length() + 5))) {
				return fail("图片不存在");
			}
			JSONObject w = new JSONObject(true);
			w.put("id", id());
			w.put("recipeId", str(p, "recipeId"));
			w.put("title", str(p, "title"));
			w.put("content", str(p, "content"));
			w.put("imgs", key);
			w.put("userId", user.getString("id"));
			w.put("userName", user.getString("nickName"));
			w.put("userImg", user.getString("headImgUrl"));
			w.put("createTime", now());
			works.add(w);
			add(user, "publishNum", 1);
			return ok("");
		}
		case "file/upload": {
			if (!(p.get("file") instanceof Object[])) {
				return fail("没有文件");
			}
			Object[] f = (Object[]) p.get("file");
			String name = id() + ((String) f[0]).replaceAll("^[^.]*", "");
			files.put(name, (byte[]) f[1]);
			return ok(Collections.singletonMap("fileKey", base + "file/" + name));
		}
		case "share/save":
			record("share", p);
			if (user != null) {
				add(user, "shareNum", 1);
			}
			return ok("");
		// ---- 设备 ----
		case "device/list": {
			JSONArray list = new JSONArray();
			for (int i = 0; i < devices.size(); i++) {
				if (devices.getJSONObject(i).getString("userId").equals(str(p, "userId"))) {
					JSONObject d = copy(devices.getJSONObject(i));
					d.remove("userId");
					list.add(d);
				}
			}
			return ok(list);
		}
		case "device/bind": {
			if (user == null) {
				return fail("请先登录");
			}
			JSONObject d = null;
			for (int i = 0; i < devices.size(); i++) {
				JSONObject x = devices.getJSONObject(i);
				if (x.getString("userId").equals(user.getString("id")) && x.getString("mac").equalsIgnoreCase(str(p, "mac"))) {
					d = x;
				}
			}
			if (d == null) {
				d = new JSONObject(true);
				d.put("id", id());
				d.put("userId", user.getString("id"));
				d.put("passcode", Long.toHexString(random.nextLong()));
				d.put("deviceName", str(p, "deviceName"));
				devices.add(d);
			}
			d.put("mac", str(p, "mac"));
			d.put("did", str(p, "did"));
			d.put("product_key", str(p, "productKey"));
			CloudStandIn.bind(user.getString("id"), str(p, "did"));
			return ok("");
		}
		case "device/bindStatus":
			record("bindStatus", p);
			return ok("");
		case "device/rename":
		case "device/delete": {
			JSONObject d = find(devices, "id", str(p, "id"));
			if (d == null || !d.getString("userId").equals(str(p, "userId"))) {
				return fail("设备不存在");
			}
			if (path.equals("device/rename")) {
				d.put("deviceName", str(p, "deviceName"));
			} else if (!d.getString("passcode").equals(str(p, "passcode"))) {
				return fail("passcode错误");
			} else {
				devices.remove(d);
				CloudStandIn.unbind(d.getString("userId"), d.getString("did"));
			}
			return ok("");
		}
		case "firewood/get": {
			JSONObject f = firewood.get(str(p, "mac").toUpperCase());
			return ok(f != null ? f : JSON.parseObject("{\"riceSpecies\":\"1\",\"taste\":\"1\"}"));
		}
		case "firewood/save": {
			JSONObject f = new JSONObject(true);
			f.put("riceSpecies", str(p, "riceSpecies"));
			f.put("taste", str(p, "taste"));
			firewood.put(str(p, "mac").toUpperCase(), f);
			return ok("");
		}
		// ---- 使用数据, 网点 ----
		case "data/upload": {
			JSONArray data;
			try {
				data = JSON.parseArray(str(p, "data"));
			} catch (RuntimeException e) {
				return fail("数据格式错误");
			}
			for (int i = 0; data != null && i < data.size(); i++) {
				JSONObject r = data.getJSONObject(i);
				r.put("kind", "data");
				records.add(r);
				JSONObject u = find(users, "id", r.getString("userId"));
				if (u != null && "cooking".equals(r.getString("type"))) {
					add(u, "cookingNum", 1);
				}
			}
			return ok("");
		}
		case "outlets/list": {
			List<Object> list = new ArrayList<Object>();
			for (Object o : seed.getJSONArray("outlets")) {
				if (str(p, "city").isEmpty() || str(p, "city").equals(((JSONObject) o).getString("city"))) {
					list.add(o);
				}
			}
			return ok(page(list, p));
		}
		// ---- 其他服务的替身: 天气, 微信登录(原样的报文, 没有code) ----
		case "weather": {
			JSONObject o = new JSONObject(true);
			o.put("location", str(p, "location"));
			o.put("daily_forecast", Collections.singletonList(Collections.singletonMap("pres", "1013")));
			return o;
		}
		// Any code, even an empty one, gets a token here. Every parameter except code is ignored,
		// and the token, openid and unionid are built from the code itself. No refresh_token or
		// scope is returned. WeChat instead answers an invalid or reused code with an errcode and
		// errmsg object, and on success it also returns refresh_token and scope.
		case "sns/oauth2/access_token": {
			JSONObject o = new JSONObject(true);
			o.put("access_token", "at_" + code);
			o.put("expires_in", 7200);
			o.put("openid", "oid_" + code);
			o.put("unionid", "uid_" + code);
			return o;
		}
		// The access_token parameter is never checked, and the profile is fixed apart from what
		// comes from openid. Sex is always 1, and the picture points at this server's img path,
		// which serves the same PNG for any name. WeChat rejects an invalid token with an errcode,
		// and otherwise returns the user's own nickname, sex, picture and province, city and
		// country fields.
		case "sns/userinfo": {
			String openid = str(p, "openid");
			JSONObject o = new JSONObject(true);
			o.put("openid", openid);
			o.put("unionid", openid.replaceFirst("^oid_", "uid_"));
			o.put("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
			o.put("sex", 1);
			o.put("headimgurl", base + "img/wechat.png");
			return o;
		}
		default:
			return fail("没有这个接口: " + path);
		}
	}
}
