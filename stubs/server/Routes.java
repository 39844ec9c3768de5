package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import server.Server.Fail;
import server.Server.Request;

import static server.Db.arr;
import static server.Db.num;
import static server.Db.str;

/**
 * The backend stand-in's table: each path the app calls, with what it does on the records of Db.
 * Most lines are a generic operation (a filtered, paged list of a kind, one record, an add, an
 * update, a delete); the endpoints that need more (SMS, login, tokens, orders, sharing, sign-in,
 * aggregates) have a few lines of their own below the table.
 */
public class Routes {

    public interface Handler {
        Object run(Request q) throws Exception;
    }

    static final Map<String, Handler> exact = new LinkedHashMap<>();
    /** Routes whose path ends in an id ("api/resource/audio/{id}"), registered by their prefix. */
    static final Map<String, Handler> prefix = new LinkedHashMap<>();
    static Db db;
    static final Random RND = new Random();

    static Handler find(Request q) {
        Handler h = exact.get(q.path);
        if (h != null) return h;
        String best = null;
        for (String p : prefix.keySet()) {
            if (q.path.startsWith(p) && q.path.length() > p.length() && (best == null || p.length() > best.length())) best = p;
        }
        if (best == null) return null;
        q.pathId = q.path.substring(best.length());
        return prefix.get(best);
    }

    static void on(String path, Handler h) {
        if (path.endsWith("/*")) prefix.put(path.substring(0, path.length() - 1), h);
        else exact.put(path, h);
    }

    static void init(Db store) {
        db = store;
        if (!exact.isEmpty()) return;

        // ---- login, SMS, login token ----
        on("interfaces/sms/sendNew", q -> issue(q.need("phone"), q.need("phone")));
        on("interfaces/user/validCode", q -> { check(q.need("account"), q.need("code")); return null; });
        on("interfaces/user/loginNew", Routes::login);
        on("interfaces/user/getLoginToken", q -> {
            user(q, "userId");
            long t = Math.max(System.currentTimeMillis(), db.tokens.values().stream().mapToLong(Long::longValue).max().orElse(0) + 1);
            db.tokens.put(q.get("userId"), t);
            return obj("loginToken", t);
        });
        // state 0 while the token is the user's latest; 1 once a later login (elsewhere) replaced it
        on("loginState/check", q -> {
            Long latest = db.tokens.get(q.get("userId", ""));
            return obj("state", latest != null && String.valueOf(latest).equals(q.get("token")) ? 0 : 1);
        });
        // the token ends with the logout: a later check of it answers 1
        on("consumerLog/logout", q -> {
            String t = String.valueOf(db.tokens.get(q.need("userId")));
            if (t.equals(q.need("token"))) db.tokens.remove(q.get("userId"));
            return null;
        });
        on("loginLog/insert", q -> add("pushTokens", q, "cid", "type", "userId", "phone"));
        on("user/updtConsumer", Routes::updateUser);
        on("interfaces/user/updateConsumerOneReg", q -> { user(q, "id").addProperty("oneReg", "1"); return null; });
        on("interfaces/city/queryAllCity", q -> list("cities", q));

        // ---- diseases followed (onboarding) ----
        on("disease/getFirstDepartment", q -> distinct(find("diseases", q), "firstDepartMent"));
        on("disease/getSecodeDepartment", q -> distinct(find("diseases", q, "firstDepartMent"), "secodnDepartMent"));
        on("disease/getName", q -> map(find("diseases", q, "secodnDepartMent"), r -> obj("id", r.get("id"), "name", r.get("name"), "DepartMent", r.get("secodnDepartMent"))));
        on("disease/findDisease", q -> map(find("diseases", q, "!name~name"), r -> obj("id", r.get("id"), "name", r.get("name"), "secodnDepartMent", r.get("secodnDepartMent"))));
        on("focusdisease/add", Routes::focus);
        on("focusdisease/queryFocusDisease", q -> {
            JsonObject f = db.get("focus", "userId", q.get("userId"));
            List<String> mine = new ArrayList<>();
            for (JsonElement e : arr(f, "diseaseList")) mine.add(str(e.getAsJsonObject(), "id"));
            JsonArray a = new JsonArray();
            for (JsonObject r : db.all("diseases")) {
                if (!mine.contains(str(r, "id"))) a.add(obj("id", r.get("id"), "name", r.get("name"), "DepartMent", r.get("secodnDepartMent")));
            }
            return a;
        });

        // ---- health records: members ----
        on("noteFriends/queryNoteInfo", q -> {
            JsonObject n = ownNote(q.get("userId"));
            return n == null ? null : pick(n, "id", "type", "name", "age", "sex");
        });
        on("noteFriends/queryNoteFriendsRoles", q -> list("roles", q));
        on("healthRecord/queryHealthRecordType", q -> list("recordTypes", q));
        on("healthRecord/queryNotes", Routes::notes);
        on("healthRecord/addAllergicHistory", q -> { note(q.need("id")).addProperty("allergicHistory", q.get("allergicHistory", "")); return obj(); });
        on("noteFriends/save", Routes::saveNote);
        on("noteFriends/queryNotesList", q -> map(visibleNotes(q.get("userId")), r -> pick(r, "id", "name", "sex", "age", "type", "typeName")));
        on("noteFriends/queryDailyactivityType", q -> list("activityTypes", q));
        on("noteFriends/saveDailyactivity", q -> {
            JsonObject t = need("activityTypes", "dailyactivityType", q.need("dailyactivityType"), "活动类型不存在");
            JsonObject n = note(q.need("noteId"));
            n.addProperty("dailyactivityType", str(t, "dailyactivityType"));
            n.addProperty("dailyactivityName", str(t, "dailyactivityName"));
            q.msg = "保存成功";
            return obj();
        });
        on("healthRecord/queryHealthRecordByType", Routes::recordsByType);

        // ---- health records: measurements (type 0 height/weight, 1 pressure, 2 sugar, 3 fat, 4 temperature, 5 heart rate, 6 ECG) ----
        on("healthRecord/queryNotesByType", q -> list("records", q, "!noteId", "!type"));
        on("healthRecord/insert", Routes::insertRecord);
        on("customBlood/queryById", Routes::sugarDetail);
        on("bloodSugar/query", q -> limits(q.need("noteId")));
        on("bloodRemark/query", q -> need("bloodRemarks", "type", q.need("type"), "没有该血糖说明"));
        on("bloodSugar/update", q -> {
            JsonObject l = limits(q.need("noteId"));
            for (String k : new String[]{"val1", "val2", "val3"}) {
                if (q.has(k)) l.addProperty(k, Double.parseDouble(q.get(k)));
            }
            return l;
        });
        on("bloodTable/query", Routes::sugarTable);
        on("temperature/queryAllTemperature", q -> obj("temperature", byDay(q, "4", "Temperature")));
        on("temperature/queryTemperatureByDate", q -> obj("temperature", ofDay(q, "4", "temperature")));
        on("temperature/queryTemperatureDetail", q -> obj("temperature", detail(q, "4", "temperature")));
        on("temperature/deleteTemperatureById", q -> deleteRecord(q, "4"));
        on("temperature/queryTemperatureRecord", q -> aggregate(q, "4", "Temperature", "temperatureRecord", "Temp"));
        on("heartRate/queryAllHeartRate", q -> obj("heartRate", byDay(q, "5", "HeartRate")));
        on("heartRate/queryHeartRateByDate", q -> obj("heartRate", ofDay(q, "5", "heartRate")));
        on("heartRate/queryHeartRateDetail", q -> obj("heartRate", detail(q, "5", "heartRate")));
        on("heartRate/deleteHeartRateById", q -> deleteRecord(q, "5"));
        on("heartRate/queryHeartRateRecord", q -> aggregate(q, "5", "HeartRate", "heartRateRecord", "Heart"));
        on("heartRate/queryElectrocardiographDetail", q -> {
            JsonObject r = need("records", "id", q.need("id"), "记录不存在");
            return obj("heartRate", obj("date", time(r), "heartRate", r.get("valueOne"), "equipmentId", str(r, "valueFour"), "fileUrl", served(str(r, "valueThree"))));
        });
        on("healthRecord/queryUploadTime", q -> obj("timeSize", db.config.get("uploadTimes")));
        on("healthRecord/queryProductExplain", q -> obj("explain", db.config.get("productExplain")));
        on("photo/uploadPhoto", q -> obj("picture", upload(q, q.files.isEmpty() ? null : q.files.get(0))));

        // ---- hospital visits and reports ----
        on("healthRecord/queryOperationByName", q -> map(find("operations", q, "operationName~operationName"), r -> pick(r, "operationName")));
        on("hospital/queryHospitalByName", q -> list("hospitals", q, "hospName~name"));
        on("hospitalRecords/save", q -> save("visits", q, "userId", "noteId", "hospName", "hospId", "departId", "departNm", "hospTime", "disease", "type", "remark", "operationName"));
        on("hospitalRecords/delById", q -> delete("visits", q.need("id")));
        on("hospitalRecords/queryList", q -> list("visits", q, "!noteId"));
        on("hospitalRecords/queryById", q -> need("visits", "id", q.need("id"), "记录不存在"));
        on("healthRecord/queryInspectionReport", q -> {
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonObject r : find("reports", q, "!noteId")) {
                byDate.computeIfAbsent(str(r, "dateStr"), k -> new JsonArray()).add(pick(r, "id", "picture", "alias"));
            }
            JsonArray a = new JsonArray();
            byDate.forEach((d, l) -> a.add(obj("dateStr", d, "pictureList", l)));
            return obj("inspectionReport", a);
        });
        on("healthRecord/addInspectionReport", q -> {
            note(q.need("noteId"));
            q.need("picture");
            JsonObject r = fields(new JsonObject(), q, "picture", "noteId", "alias", "userId");
            r.addProperty("dateStr", today());
            return pick(db.add("reports", r), "id");
        });
        on("healthRecord/deleteInspectionReport", q -> delete("reports", q.need("id")));
        on("healthRecord/alertInspectionAlias", q -> { need("reports", "id", q.need("id"), "报告不存在").addProperty("alias", q.get("alias", "")); return obj(); });

        // ---- sharing a record with another account ----
        on("interfaces/sms/sendAccreditMessage", q -> {
            note(q.need("noteId"));
            JsonObject other = need("users", "account", q.need("phone"), "该手机号未注册");
            if (str(other, "id").equals(q.get("userId"))) throw new Fail("不能授权给自己");
            return issue("accredit:" + q.get("phone"), q.get("phone"));
        });
        on("interfaces/sms/verifyAccreditMessageCode", q -> {
            check("accredit:" + q.need("phone"), q.need("code"));
            db.pending.put(q.need("noteId"), str(db.get("users", "account", q.get("phone")), "id"));
            return null;
        });
        on("noteFriends/queryAccredFeedback", Routes::accredFeedback);
        on("noteFriends/choiceNoteFriends", Routes::accredChoice);
        on("noteFriends/choiceAccredAccount", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject r : db.where("accredits", "noteId", q.need("noteId"))) {
                String other = str(r, "userId").equals(q.get("userId")) ? str(r, "ownerId") : str(r, "userId");
                a.add(party(other, note(q.get("noteId"))));
            }
            return obj("accredState", a);
        });
        on("noteFriends/relieveAccredit", q -> {
            String id = q.need("accreditId");
            if (db.remove("accredits", r -> str(r, "noteId").equals(q.get("noteId")) && (str(r, "userId").equals(id) || str(r, "ownerId").equals(id))) == 0) throw new Fail("授权不存在");
            return null;
        });
        on("noteFriends/switchNoteFriends", q -> {
            String userId = q.need("userId"), doctorId = q.need("doctorId");
            String noteId = q.has("noteId") ? q.get("noteId") : str(ownNote(userId), "id");
            note(noteId);
            db.remove("doctorNotes", r -> str(r, "userId").equals(userId) && str(r, "doctorId").equals(doctorId));
            db.add("doctorNotes", obj("userId", userId, "doctorId", doctorId, "noteId", noteId));
            return null;
        });

        // ---- experts and doctors ----
        on("inquiryDoctor/priorityRecommendationDoctors", q -> page(db.where("doctors", "recommend", "true"), q));
        on("inquiryDoctor/findDoctorDetail", Routes::doctorDetail);
        on("information/queryFollowDoctorList", q -> page(mapTo(find("follows", q, "!userId"), r -> db.get("doctors", "id", str(r, "doctorId"))), q));
        on("department/queryIndexDepartment", q -> list("departments", q));
        // the search's word (doctorName) is found in a doctor's name, hospital, department, skills or good diseases
        on("findDoctor/queryDoctorByCondition", q -> page(mapTo(find("doctors", q, "hospId", "departId", "positionName=position"), r -> {
            StringBuilder text = new StringBuilder(str(r, "name") + "\n" + str(r, "hosptialNm") + "\n" + str(r, "departNm") + "\n" + str(r, "remark"));
            for (JsonElement d : arr(r, "goodDiseases")) text.append("\n").append(str(d.getAsJsonObject(), "diseaseName"));
            return text.toString().contains(q.get("doctorName", "")) ? r : null;
        }), q));
        on("inquiryDoctor/queryDoctorById", q -> obj("state", db.get("doctors", "id", q.need("doctorId")) != null ? "yes" : "no"));
        on("userFollowDoctor/checkExpired", q -> {
            try {
                return obj("expired", System.currentTimeMillis() - Long.parseLong(q.need("time")) > 10 * 60 * 1000);
            } catch (NumberFormatException e) {
                throw new Fail("时间格式错误");
            }
        });
        on("findDoctor/queryCondition", q -> {
            String t = q.need("type");
            String kind = t.equals("hospital") ? "hospitals" : t.equals("department") ? "departments" : t.equals("position") ? "positions" : null;
            if (kind == null) throw new Fail("类型错误");
            return map(db.all(kind), r -> pick(r, "id", "name"));
        });
        on("userFollowDoctor/choice", Routes::followDoctor);
        on("department/queryDepartmentGroupByDoctorId", q -> {
            for (JsonObject t : db.all("teams")) {
                for (JsonElement d : arr(t, "doctors")) {
                    if (str(d.getAsJsonObject(), "doctorId").equals(q.get("doctorId"))) {
                        return obj("tid", t.get("tid"), "tname", t.get("tname"), "icon", t.get("icon"), "orderNo", t.get("orderNo"), "exist", member(t, q.get("userId")) ? "1" : "0");
                    }
                }
            }
            return null;
        });
        on("userFollowDoctor/queryFollowInfo", q -> {
            JsonObject n = ownNote(q.get("userId"));
            return obj("name", str(n, "name"), "idCard", str(n, "idCard"));
        });
        // a coupon whose endTime has passed is no longer offered
        on("userCoupons/queryAllCoupons", q -> page(mapTo(find("coupons", q, "!userId", "doctorId"), r -> str(r, "endTime").compareTo(now()) > 0 ? r : null), q));
        on("runDoctor/query", q -> {
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject r : find("orders", q, "!userId")) {
                if (seen.contains(str(r, "doctorId")) || db.get("doctors", "id", str(r, "doctorId")) == null) continue;
                seen.add(str(r, "doctorId"));
                JsonObject d = db.get("doctors", "id", str(r, "doctorId")).deepCopy();
                d.add("orderNo", r.get("orderNo"));
                d.add("orderFlag", r.get("orderFlag"));
                a.add(d);
            }
            return a;
        });
        on("runDoctor/queryTeams", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : db.all("teams")) {
                if (member(t, q.get("userId"))) a.add(obj("teamId", t.get("tid"), "teamNm", t.get("tname"), "orderNo", t.get("orderNo")));
            }
            return a;
        });
        on("userFollowDoctor/getDoctorInfo", q -> {
            JsonObject d = need("doctors", "qrCode", q.need("wxURL"), "无效的二维码");
            return obj("channel", "phone", "doctorId", d.get("id"), "mac", "");
        });
        on("familyDoctor/familyDoctorInfo", q -> {
            JsonObject f = db.get("familyDoctors", "userId", q.get("userId"));
            return f == null ? null : pick(f, "doctorId", "coupon");
        });

        // ---- consultation orders ----
        on("orderBefore/queryInfo", q -> {
            JsonObject s = need("services", "id", q.need("serviceId"), "服务不存在");
            return obj("text", "医生一般在" + str(s, "serviceTime") + "内回复");
        });
        on("v2/userCollectionInformation/insert", Routes::consultInfo);
        on("serviceOrder/insert", Routes::consultOrder);
        on("serviceOrder/counsellingCenter", q -> {
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject r : find("orders", q, "!userId")) {
                JsonObject d = db.get("doctors", "id", str(r, "doctorId"));
                if (d == null || seen.contains(str(r, "doctorId"))) continue;
                seen.add(str(r, "doctorId"));
                a.add(obj("doctorId", d.get("id"), "orderNo", r.get("orderNo"), "orderFlag", str(r, "orderFlag"), "name", d.get("name"), "icon", d.get("icon"),
                        "departNm", d.get("departNm"), "position", d.get("position"), "hosptialNm", d.get("hosptialNm")));
            }
            return a;
        });
        on("inquiryDoctor/queryCustom", q -> db.all("customs").isEmpty() ? null : db.all("customs").get(0));
        on("serviceOrder/queryHistoryOrder", q -> page(mapTo(find("orders", q, "!userId"), r -> {
            JsonObject d = db.get("doctors", "id", str(r, "doctorId"));
            return obj("orderNo", r.get("orderNo"), "icon", str(d, "icon"), "doctorName", str(d, "name"), "position", str(d, "position"),
                    "createTime", r.get("createTime"), "orderFlag", str(r, "orderFlag"), "serviceType", str(r, "serviceType"));
        }), q));
        on("serviceOrder/queryFinishOrderDetail", q -> {
            JsonObject r = order(q.need("orderNo"));
            JsonObject d = db.get("doctors", "id", str(r, "doctorId"));
            JsonObject out = pick(r, "orderNo", "doctorId", "serviceName", "payMoney", "userNm", "sex", "age", "userRemark", "serviceRemark",
                    "orderFlag", "createTime", "finishTime", "cancelRemark", "evaluate", "satisfaction");
            for (String k : new String[]{"icon", "name", "position", "hosptialNm", "departNm"}) out.addProperty(k, str(d, k));
            return out;
        });
        on("chatLog/queryChatLogByOrderNo", q -> list("chatLogs", q, "!orderNo"));
        on("serviceOrder/orderComplete", q -> {
            JsonObject r = order(q.need("orderNo"));
            r.addProperty("orderFlag", 6);
            r.addProperty("satisfaction", q.get("satisfaction", ""));
            r.addProperty("evaluate", q.get("evaluate", ""));
            if (str(r, "finishTime").isEmpty()) r.addProperty("finishTime", now());
            return obj();
        });
        on("serviceOrder/queryOrderByDoctorIdAndUserId", q -> {
            JsonArray cur = new JsonArray(), his = new JsonArray();
            for (JsonObject r : find("orders", q, "!userId", "!doctorId")) {
                JsonObject s = pick(r, "orderNo", "orderFlag", "createTime", "taskingTime", "finishTime", "serviceType", "totalDay");
                (num(r, "orderFlag") <= 1 ? cur : his).add(s);
            }
            JsonObject d = db.get("doctors", "id", q.get("doctorId"));
            return obj("information", d != null ? d : db.get("customs", "id", q.get("doctorId")), "currentService", cur, "historyService", his);
        });
        on("serviceOrderRun/queryOrderRunState", q -> {
            JsonObject r = order(q.need("orderNo"));
            return obj("orderNo", r.get("orderNo"), "orderFlag", r.get("orderFlag"), "orderTime", r.get("createTime"), "nowTime", now(),
                    "useDay", str(r, "useDay"), "totalDay", str(r, "totalDay"));
        });

        // ---- IM, teams, friends, video calls ----
        on("insertPush", q -> { db.add("pushes", obj("userId", q.need("id"), "cid", q.get("cid"), "type", q.get("type"), "time", now())); return null; });
        on("interfaces/friend/queryFriend", q -> {
            String me = q.need("id");
            JsonArray a = new JsonArray();
            for (JsonObject r : db.all("friends")) {
                String other = str(r, "conid").equals(me) ? str(r, "confid") : str(r, "confid").equals(me) ? str(r, "conid") : null;
                JsonObject u = other == null ? null : db.get("users", "id", other);
                if (u != null) a.add(obj("id", r.get("id"), "cid", u.get("id"), "name", u.get("name"), "photo", u.get("photo")));
            }
            return a;
        });
        on("interfaces/user/existConsumer", q -> map(db.where("users", "account", q.need("account")), r -> pick(r, "id", "account", "photo")));
        on("interfaces/friend/saveConsumerfriend", q -> {
            String me = q.need("conid"), other = q.need("confid");
            need("users", "id", other, "用户不存在");
            if (me.equals(other)) throw new Fail("不能添加自己为好友");
            if (friends(me, other)) throw new Fail("已经是好友");
            db.add("friends", obj("conid", me, "confid", other));
            return null;
        });
        on("video/videoStat", q -> {
            String me = q.need("id"), other = q.need("cid");
            if (!friends(me, other)) return obj("state", "2");
            if (!db.where("calls", "cid", other).isEmpty() || !db.where("calls", "id", other).isEmpty()) return obj("state", "1");
            JsonObject c = db.add("calls", "room", obj("id", me, "cid", other, "type", q.get("type")));
            c.addProperty("room", "room" + str(c, "room"));
            return obj("room", c.get("room"));
        });
        on("video/videoResult", q -> {
            db.add("videoResults", fields(obj("userId", q.need("id")), q, "type", "cid", "aihuiCoin", "duration", "room", "result", "clientId"));
            db.remove("calls", r -> str(r, "room").equals(q.get("room")) || str(r, "id").equals(q.get("id")));
            // the app sends the balance left after the call (it lowers its own by each minute's
            // cost), so a declined call (result 3) costs nothing
            JsonObject u = user(q, "id");
            int spent = (int) num(u, "aihuiCoin") - q.getInt("aihuiCoin", (int) num(u, "aihuiCoin"));
            if (spent > 0) coins(u, -spent, "视频通话");
            return null;
        });
        on("team/queryTeamDetail", q -> {
            JsonObject t = need("teams", "orderNo", q.need("orderNo"), "团队不存在");
            JsonArray users = new JsonArray();
            for (JsonElement m : arr(t, "members")) {
                JsonObject u = db.get("users", "id", m.getAsString());
                if (u != null) users.add(obj("name", u.get("name"), "icon", u.get("photo"), "sex", str(u, "sex").equals("1") ? "男" : str(u, "sex").equals("2") ? "女" : "",
                        "age", u.get("age")));
            }
            JsonObject out = pick(t, "tname", "intro", "orderType", "tangyouUrl", "orderChannel");
            out.add("teamDoctors", obj("doctor", t.get("doctors"), "user", users));
            return out;
        });
        on("team/judgeOwner", q -> obj("consequence", str(need("teams", "tid", q.need("tid"), "团队不存在"), "owner").equals(q.get("memberId")) ? "1" : "0"));
        on("team/leave", q -> {
            JsonObject t = need("teams", "tid", q.need("tid"), "团队不存在");
            if (str(t, "owner").equals(q.get("memberId"))) throw new Fail("群主不能退出");
            JsonArray left = new JsonArray();
            for (JsonElement m : arr(t, "members")) if (!m.getAsString().equals(q.get("memberId"))) left.add(m);
            if (left.size() == arr(t, "members").size()) throw new Fail("不在该团队中");
            t.add("members", left);
            return obj();
        });
        on("util/queryTangyouUrl", q -> db.config.get("tangyou"));

        // ---- community ----
        on("api/aihuiDepartment/cascadingList", q -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject b : db.all("boards")) groups.computeIfAbsent(str(b, "group"), k -> new JsonArray()).add(pick(b, "id", "name"));
            JsonArray a = new JsonArray();
            groups.forEach((g, l) -> a.add(obj("name", g, "departments", l)));
            return a;
        });
        on("topicsLv/queryDepart", q -> {
            JsonArray a = new JsonArray();
            a.add(obj("typeId", "0", "name", "热门"));
            a.add(obj("typeId", "133", "name", "健康交流"));
            JsonObject f = db.get("boardFollows", "userId", q.get("userId"));
            JsonObject b = f == null ? null : db.get("boards", "id", str(f, "departId"));
            if (b != null) a.add(obj("typeId", str(b, "id"), "name", b.get("name")));
            return a;
        });
        on("topicFollowDepart/follow", q -> {
            need("boards", "id", q.need("departId"), "板块不存在");
            String u = user(q, "userId").get("id").getAsString();
            db.remove("boardFollows", r -> str(r, "userId").equals(u));
            db.add("boardFollows", obj("userId", u, "departId", q.get("departId")));
            return null;
        });
        on("topicsLv/queryHotTopic", q -> {
            List<JsonObject> l = new ArrayList<>(db.all("topics"));
            l.sort(Comparator.comparingDouble(r -> -(num(r, "viewNo") + 3 * num(r, "commentNo"))));
            return page(mapTo(l, Routes::topicItem), q);
        });
        on("topicsLv/queryTopicByDepart", q -> page(mapTo(find("topics", q, "!topicType"), Routes::topicItem), q));
        on("topicsLv/queryMyTopic", q -> page(mapTo(find("topics", q, "!userId"), Routes::topicItem), q));
        on("topics/posted", Routes::post);
        on("topics/details", q -> {
            JsonObject t = need("topics", "topicId", q.need("postId"), "帖子不存在");
            JsonObject out = pick(t, "title", "userId", "cityName", "content", "createTime", "viewNo", "commentNo", "attachment");
            out.add("userName", t.get("name"));
            out.add("userPhoto", t.get("photo"));
            out.addProperty("isCollected", collected(q.get("loginUserId"), q.get("postId")) ? 1 : 0);
            return out;
        });
        on("topicsLv/detailsLv", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : find("comments", q, "!topicId")) {
                if (!str(c, "pid").equals("0")) continue;
                JsonObject out = pick(c, "commentId", "fromUserId", "fromUserName", "content", "fromTime", "toUserId", "toUserName", "cityName", "photo");
                JsonArray replies = new JsonArray();
                for (JsonObject r : db.where("comments", "pid", str(c, "commentId"))) {
                    replies.add(obj("commentId", r.get("commentId"), "cfromUserId", r.get("fromUserId"), "cfromUserName", r.get("fromUserName"),
                            "ccontent", r.get("content"), "cfromTime", r.get("fromTime"), "ctoUserId", r.get("toUserId"), "ctoUserName", r.get("toUserName")));
                }
                out.add("list", replies);
                a.add(out);
            }
            return page(list(a), q);
        });
        on("topics/comment", Routes::comment);
        on("topics/viewShare", q -> {
            // a share from a page with no post (HomeH5ArticleActivity's postId, "null" when unset) counts on none
            JsonObject t = db.get("topics", "topicId", q.get("topicId"));
            if (t != null) t.addProperty("viewNo", (int) num(t, "viewNo") + 1);
            return null;
        });
        on("topics/readMessage", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : find("comments", q, "!toUserId")) {
                if (!str(c, "fromUserId").equals(q.get("toUserId"))) l.add(obj("topicId", c.get("topicId"), "fromUserName", c.get("fromUserName"), "timeDesc", c.get("fromTime")));
                seen(q.get("toUserId")).add("c" + str(c, "commentId"));
            }
            return page(l, q);
        });
        on("collection/addCollection", q -> {
            need("topics", "topicId", q.need("topicId"), "帖子不存在");
            user(q, "userId");
            if (collected(q.get("userId"), q.get("topicId"))) throw new Fail("已收藏");
            db.add("collections", obj("userId", q.get("userId"), "topicId", q.get("topicId"), "collectionTime", now()));
            return null;
        });
        on("collection/cancelCollection", q -> {
            if (db.remove("collections", r -> str(r, "userId").equals(q.get("userId")) && str(r, "topicId").equals(q.get("topicId"))) == 0) throw new Fail("未收藏");
            return null;
        });
        on("groomhouse/getUserHouse", q -> page(mapTo(find("collections", q, "!user_id=userId"), c -> {
            JsonObject t = db.get("topics", "topicId", str(c, "topicId"));
            if (t == null) return null;
            JsonObject out = topicItem(t);
            out.addProperty("type", "社区");
            out.add("collectionTime", c.get("collectionTime"));
            out.addProperty("videoUrl", str(t, "videoUrl"));
            return out;
        }), q));

        // ---- knowledge, news, search, AI, home modules ----
        on("modual/queryList", q -> list("modules", q));
        on("resource/findAll", Routes::search);
        // the knowledge base's videos or audio, each with its type as the app shows it
        on("resource/index/video", q -> map(find("resources", q, "!type"), r -> {
            JsonObject out = r.deepCopy();
            out.addProperty("type", shownType(r));
            return out;
        }));
        on("resource/queryResourceByType", q -> page(mapTo(find("resources", q, "!type"), r -> {
            JsonObject out = r.deepCopy();
            out.addProperty("read", !db.all("articleLogs").stream().noneMatch(l -> str(l, "userId").equals(q.get("userId")) && str(l, "articleResourceId").equals(str(r, "id"))));
            return out;
        }), q));
        on("resource/insertArticleLog", q -> {
            JsonObject r = need("resources", "id", q.need("articleResourceId"), "文章不存在");
            r.addProperty("count", (int) num(r, "count") + 1);
            if (q.has("userId") && db.all("articleLogs").stream().noneMatch(l -> str(l, "userId").equals(q.get("userId")) && str(l, "articleResourceId").equals(q.get("articleResourceId")))) {
                db.add("articleLogs", obj("userId", q.get("userId"), "articleResourceId", q.get("articleResourceId")));
            }
            return obj();
        });
        on("newsYiMu/queryNewsType", q -> list("newsTypes", q));
        on("newsYiMu/queryNewsList", q -> {
            List<JsonObject> l = find("news", q, "channelTag");
            return json(l.subList(0, Math.min(l.size(), q.getInt("num", l.size()))));
        });
        on("medicalapi_query.shtml", q -> map(find("medCategories", q, "!id=parentId"), r -> pick(r, "id", "name", "status")));
        on("api/resource/audio/esQuery", q -> {
            List<JsonObject> l = new ArrayList<>();
            String k = q.get("keywords", "");
            for (JsonObject r : db.all("answers")) {
                if (str(r, "title").contains(k) || str(r, "diseaseKeywords").contains(k)) l.add(pick(r, "id", "title"));
            }
            int size = q.getInt("pageSize", 10);
            return obj("type", "question", "pageNum", q.getInt("pageNum", 1), "pageSize", size, "totalPage", (l.size() + size - 1) / size, "content", page(l, q, size));
        });
        on("api/resource/audio/*", q -> need("answers", "id", q.pathId, "没有找到答案"));

        // ---- medicine catalogue, prescriptions, pharmacy orders ----
        on("medicine/effect/queryParentEffects", q -> map(db.where("effects", "parentId", "0"), r -> pick(r, "id", "value")));
        on("medicine/effect/queryChildEffects", q -> map(find("effects", q, "!parentId"), r -> pick(r, "id", "value")));
        on("medicine/queryMedicineByKeyword", q -> {
            Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonObject r : find("drugs", q, "!keyword~commonName")) n.merge(str(r, "commonName"), 1, Integer::sum);
            JsonArray a = new JsonArray();
            n.forEach((k, v) -> a.add(obj("commonName", k, "num", v)));
            return a;
        });
        on("medicine/queryMedicineByCondition", q -> list("drugs", q, "effectId", "commonName~commonName"));
        on("shoppingYihaoAddress/query", q -> list("addresses", q, "!consumerId"));
        on("pharmacy/queryNear", q -> {
            JsonObject a = need("addresses", "id", q.need("addressId"), "地址不存在");
            for (JsonObject p : db.all("pharmacies")) {
                if (str(a, "location").contains(str(p, "city"))) return obj("nearState", 0, "pharmacy", pick(p, "phId", "sendFee", "dtpName", "address", "phone"));
            }
            q.msg = "该地址附近暂无药房";
            return null;
        });
        on("pharmacyOrder/insert", Routes::pharmacyOrder);
        on("pharmacyOrder/pharOrders", q -> {
            String flags = new String[]{"01", "2", "345"}[Math.max(0, Math.min(2, q.getInt("type", 0)))];
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : find("pharmOrders", q, "!userId")) {
                if (!str(r, "orderFlag").isEmpty() && flags.contains(str(r, "orderFlag"))) l.add(pick(r, "orderNo", "orderFlag", "pharmacyDtpName", "sendAmount", "totalAmount", "medicineList"));
            }
            return orNull(page(l, q));
        });
        on("pharmacyOrder/queryOrderDetail", q -> pharmOrder(q.need("orderNo")));
        on("pharmacyOrder/cancelOrder", q -> {
            JsonObject r = pharmOrder(q.need("orderNo"));
            if (!"01".contains(str(r, "orderFlag"))) throw new Fail("该订单不能取消");
            r.addProperty("orderFlag", "3");
            JsonObject p = db.get("prescriptions", "id", str(r, "ppId"));
            if (p != null) p.addProperty("orderNo", "");
            return r;
        });
        on("pharmacyOrder/queryLogisticDetail", q -> {
            JsonObject r = pharmOrder(q.need("orderNo"));
            return obj("send_type", str(r, "sendType"), "send_company", str(r, "sendCompany"), "send_no", str(r, "sendNo"), "send_trace", str(r, "sendTrace"));
        });
        on("pharmacyOrder/askOrder", q -> {
            JsonObject r = pharmOrder(q.need("orderNo"));
            if (!str(r, "orderFlag").equals("2")) throw new Fail("订单未在配送中");
            r.addProperty("orderFlag", "4");
            return null;
        });
        on("prescription/queryPrescription", q -> orNull(page(mapTo(find("prescriptions", q, "!userId"), r -> {
            JsonObject out = pick(r, "doctorId", "doctorName", "doctorIcon", "doctorDepart", "doctorPosition", "doctorHospitalName", "serviceOrderNo", "serviceOrderFlag", "diseaseList");
            out.add("prescriptionId", r.get("id"));
            out.addProperty("prescriptionState", str(r, "state"));
            out.add("medicineList", r.get("medicines"));
            return out;
        }), q)));
        on("prescription/queryLog", q -> list("prescriptionLogs", q, "!Id=prescriptionId"));
        on("prescription/query", q -> {
            JsonObject p = need("prescriptions", "id", q.need("Id"), "处方不存在");
            if (db.all("prescriptionLogs").stream().noneMatch(l -> str(l, "prescriptionId").equals(q.get("Id")) && str(l, "state").equals("4"))) {
                db.add("prescriptionLogs", obj("prescriptionId", q.get("Id"), "state", 4, "createTime", System.currentTimeMillis(), "userName", p.get("userName"), "remark", "用户已查看处方"));
            }
            return p;
        });

        // ---- recovery plans, tasks, assessments ----
        on("banner/queryBannerInfo", q -> {
            JsonObject use = db.get("planUses", "userId", q.get("userId"));
            JsonObject plan = use == null ? null : db.get("plans", "id", str(use, "rehabilitationId"));
            if (plan == null) return obj("type", "default", "image", str(db.config, "bannerImage"), "title", "选择适合您的康复方案", "count", "0", "programmeId", "");
            return obj("type", "custom", "image", plan.get("imgUrl"), "title", plan.get("name"), "count", String.valueOf(db.where("planUses", "rehabilitationId", str(plan, "id")).size()), "programmeId", plan.get("id"));
        });
        on("task/queryTaskList", q -> list("tasks", q));
        on("api/department/actual", q -> list("planGroups", q));
        on("api/contentResource/label/depart/*", q -> map(db.where("plans", "departId", q.pathId), r -> pick(r, "id", "name", "description", "imgUrl")));
        // a disease's label is the plan for it (its id is what the user then takes); -2 when it has none
        on("api/contentResource/label/disease/*", q -> {
            JsonObject d = need("diseases", "id", q.pathId, "疾病不存在");
            JsonObject p = db.get("plans", "diseaseId", q.pathId);
            if (p == null) return obj("id", -2, "name", d.get("name"), "description", d.get("description"), "diseaseImgUrl", d.get("diseaseImgUrl"));
            return obj("id", p.get("id"), "name", p.get("name"), "description", p.get("description"), "diseaseImgUrl", p.get("imgUrl"),
                    "editionsDocuments", p.get("editionsDocuments"), "resourceRefs", p.get("resourceRefs"));
        });
        on("api/contentResource/label/*", q -> {
            JsonObject p = db.get("plans", "id", q.pathId);
            if (p == null) p = need("plans", "diseaseId", q.pathId, "方案不存在");
            return pick(p, "id", "name", "description", "imgUrl", "editionsDocuments", "resourceRefs");
        });
        on("userUse/queryIfUse", q -> obj("count", db.where("planUses", "rehabilitationId", q.need("rehabilitationId")).size(),
                "ifUse", db.all("planUses").stream().anyMatch(r -> str(r, "userId").equals(q.get("userId")) && str(r, "rehabilitationId").equals(q.get("rehabilitationId"))) ? "yes" : "no"));
        on("userUse/insertProgramme", q -> {
            String u = user(q, "userId").get("id").getAsString();
            need("plans", "id", q.need("rehabilitationId"), "方案不存在");
            db.remove("planUses", r -> str(r, "userId").equals(u));
            db.add("planUses", obj("userId", u, "rehabilitationId", q.get("rehabilitationId"), "type", q.get("type", "programme")));
            return obj("count", db.where("planUses", "rehabilitationId", q.get("rehabilitationId")).size(), "ifUse", "yes");
        });
        on("wechat-public-account/haodf/url/get", q -> obj("url", str(db.config, "haodfUrl") + "?userId=" + q.get("userId", "")));
        on("api/assessment/list", q -> list("assessments", q));

        // ---- mine: coins, sign-in, mall, share, feedback, messages ----
        on("userFeedback/save", q -> { q.need("content"); return add("feedbacks", q, "packageName", "consumerId", "title", "content", "phone"); });
        on("wifi/searchOne", q -> db.config.get("wifi"));
        on("interfaces/aihuiCoin/getDetailLogs", q -> page(find("coinLogs", q, "!userId"), q, 10));
        on("shoppingProd/yihaoIntegralProd", q -> list("coinProducts", q));
        on("systemInfo/queryInfo", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : db.all("systemMessages")) {
                if (!str(r, "userId").isEmpty() && !str(r, "userId").equals(q.get("userId"))) continue;
                // the link inside the data's JSON text, when it is a file of this server
                JsonObject d = new com.google.gson.JsonParser().parse(str(r, "data")).getAsJsonObject(), m = r.deepCopy();
                d.addProperty("linkUrl", served(str(d, "linkUrl")));
                m.addProperty("data", d.toString());
                l.add(m);
            }
            Object p = page(l, q);
            for (JsonObject r : l) seen(q.get("userId", "")).add("s" + str(r, "id"));
            return p;
        });
        // unread: the user's system messages and the comments on their posts that no list has shown
        on("systemInfo/queryCount", q -> {
            Set<String> seen = seen(q.need("userId"));
            int system = 0, topics = 0;
            for (JsonObject r : db.all("systemMessages")) {
                if ((str(r, "userId").isEmpty() || str(r, "userId").equals(q.get("userId"))) && !seen.contains("s" + str(r, "id"))) system++;
            }
            for (JsonObject c : db.where("comments", "toUserId", q.get("userId"))) {
                if (!str(c, "fromUserId").equals(q.get("userId")) && !seen.contains("c" + str(c, "commentId"))) topics++;
            }
            return obj("systemCount", system, "topicsCount", topics);
        });
        // the mall tab's entry: open while state is 1
        on("communityUtil/queryOpenMall", q -> {
            JsonObject m = db.config.getAsJsonObject("mall").deepCopy();
            m.addProperty("path", Server.baseUrl() + str(m, "path"));
            m.addProperty("detailPath", Server.baseUrl() + str(m, "detailPath"));
            return m;
        });
        // the adverts, in order (the start shows the first over its splash once a day)
        on("advertAPI/queryAdvertInfo", q -> list("adverts", q));
        // the newest apk when it is newer than the caller's versionCode; result 2 when forced. Its
        // apkUrl is a full URL on this server, which serves a small placeholder file there.
        on("interfaces/app/configApkapi_query", q -> {
            JsonObject apk = db.config.getAsJsonObject("apk");
            if (apk.get("versionCode").getAsInt() <= Integer.parseInt(q.need("versionCode"))) throw new Fail("已是最新版本");
            db.files.putIfAbsent(str(apk, "apkUrl").replaceFirst("^files/", ""), ("placeholder apk " + str(apk, "versionName")).getBytes());
            JsonObject out = pick(apk, "apkUrl", "createTime", "versionName", "remark");
            out.addProperty("apkUrl", served(str(apk, "apkUrl")));
            throw new Fail(apk.get("forced").getAsBoolean() ? 2 : 1, "有新版本", out);
        });
        on("communityUtil/queryFunctionState", q -> db.config.get("functionState"));
        on("activity/queryActivityState", q -> {
            JsonObject a = db.get("activities", "id", q.get("id"));
            return a == null ? obj("path", "", "state", "false") : pick(a, "path", "state");
        });
        on("interfaces/aihuiCoin/queryGetCoinList", q -> list("shareCoins", q));
        // day: the day of the run that today's sign-in is (1 when the run starts), at most the last reward's day
        on("userSignedLogs/queryTodaySign", q -> {
            boolean signedToday = signed(q.get("userId", ""), today());
            int day = Math.min(streak(q.get("userId", "")) + (signedToday ? 0 : 1), Math.max(1, db.all("signCoins").size()));
            return obj("day", day, "signState", signedToday ? 1 : 0);
        });
        on("userSignedLogs/querySigned", q -> list("signCoins", q));
        on("userSignedLogs/sign", q -> {
            JsonObject u = user(q, "userId");
            if (signed(str(u, "id"), today())) throw new Fail("今天已经签到过了");
            db.add("signs", obj("userId", str(u, "id"), "date", today()));
            int day = streak(str(u, "id"));
            List<JsonObject> rewards = db.all("signCoins");
            if (!rewards.isEmpty()) coins(u, (int) num(rewards.get(Math.min(day, rewards.size()) - 1), "icoin"), "签到奖励");
            return obj("day", day, "signState", 1);
        });
        on("wechat-public-account/package/eligibility", q -> {
            JsonObject g = db.get("giftUsers", "userId", q.get("userId"));
            return g == null ? null : pick(g, "userId", "packageName");
        });
        // the patch for the caller's version; its appLinkUrl a full URL on this server when the seed names one of its files
        on("appRepair/getYiHaoAppRepair", q -> {
            for (JsonObject r : db.where("appRepairs", "packageName", q.get("packageName"))) {
                if (!str(r, "versionCode").equals(q.get("versionCode"))) continue;
                JsonObject out = r.deepCopy();
                out.addProperty("appLinkUrl", served(str(r, "appLinkUrl")));
                return out;
            }
            return null;
        });
    }

    // ================= generic operations =================

    /**
     * Records of a kind that pass the filters. A filter is "param" (the record's field of the same
     * name equals it), "param=field", or "param~field" (the field contains it); it applies only
     * when the request has the parameter, unless it starts with "!" (then a missing parameter
     * matches nothing, e.g. a list of a logged-out user's records).
     */
    static List<JsonObject> find(String kind, Request q, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject r : db.all(kind)) {
            for (String f : filters) {
                boolean required = f.startsWith("!");
                if (required) f = f.substring(1);
                boolean contains = f.contains("~");
                String[] pf = f.split("[=~]");
                String param = pf[0], field = pf.length > 1 ? pf[1] : pf[0];
                if (!q.has(param)) {
                    if (required) continue next;
                    continue;
                }
                String v = str(r, field);
                if (contains ? !v.contains(q.get(param)) : !v.equals(q.get(param))) continue next;
            }
            out.add(r);
        }
        return out;
    }

    static JsonArray list(String kind, Request q, String... filters) {
        return page(find(kind, q, filters), q);
    }

    /** One page by pageNum (from 1) and pageSize; everything when pageSize is absent. */
    static JsonArray page(List<JsonObject> l, Request q) {
        return page(l, q, 0);
    }

    static JsonArray page(List<JsonObject> l, Request q, int defSize) {
        int size = q.getInt("pageSize", defSize);
        int from = size > 0 ? (Math.max(1, q.getInt("pageNum", 1)) - 1) * size : 0;
        int to = size > 0 ? Math.min(l.size(), from + size) : l.size();
        JsonArray a = new JsonArray();
        for (int i = from; i < to; i++) a.add(l.get(i));
        return a;
    }

    /** The medicine lists' empty page: no data (the app's "no rows" and "no more rows"). */
    static JsonArray orNull(JsonArray a) {
        return a.size() == 0 ? null : a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray json(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject r : l) a.add(r);
        return a;
    }

    static JsonArray map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject r : l) a.add(f.apply(r));
        return a;
    }

    /** Like map, dropping what maps to null; as a list, for paging. */
    static List<JsonObject> mapTo(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : l) {
            JsonObject v = f.apply(r);
            if (v != null) out.add(v);
        }
        return out;
    }

    static JsonArray distinct(List<JsonObject> l, String field) {
        JsonArray a = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : l) {
            if (!seen.contains(str(r, field))) {
                seen.add(str(r, field));
                a.add(obj(field, r.get(field)));
            }
        }
        return a;
    }

    /** Adds a record made of the request's parameters. */
    static JsonObject add(String kind, Request q, String... params) {
        JsonObject r = fields(new JsonObject(), q, params);
        r.addProperty("time", now());
        return pick(db.add(kind, r), "id");
    }

    /** Updates the record with the request's id, or adds one when there is no id. */
    static JsonObject save(String kind, Request q, String... params) {
        JsonObject r = q.has("id") ? need(kind, "id", q.get("id"), "记录不存在") : null;
        if (r == null) {
            q.need("noteId");
            note(q.get("noteId"));
            r = db.add(kind, new JsonObject());
        }
        fields(r, q, params);
        return pick(r, "id");
    }

    static Object delete(String kind, String id) {
        if (db.remove(kind, r -> str(r, "id").equals(id)) == 0) throw new Fail("记录不存在");
        return obj();
    }

    static JsonObject need(String kind, String field, String value, String failMsg) {
        JsonObject r = db.get(kind, field, value);
        if (r == null) throw new Fail(failMsg);
        return r;
    }

    /** Copies the given request parameters that are present into a record. */
    static JsonObject fields(JsonObject r, Request q, String... params) {
        for (String k : params) {
            if (q.get(k) != null) r.addProperty(k, q.get(k));
        }
        return r;
    }

    /** A copy of some fields of a record. */
    static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String k : fields) {
            if (r != null && r.has(k)) o.add(k, r.get(k).deepCopy());
        }
        return o;
    }

    static Set<String> seen(String userId) {
        return db.seen.computeIfAbsent(userId, k -> new HashSet<>());
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? ((JsonElement) v).deepCopy() : Server.GSON.toJsonTree(v));
        }
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ================= login, users, SMS =================

    static Object issue(String key, String phone) {
        String code = String.format("%04d", RND.nextInt(10000));
        db.codes.put(key, code);
        // The code is only printed to the server's console and no message is sent to the phone, so
        // whoever tests a login reads the code there.
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return null;
    }

    static void check(String key, String code) {
        if (db.codes.get(key) == null) throw new Fail("请先获取验证码");
        if (!db.codes.get(key).equals(code)) throw new Fail("验证码错误");
    }

    static JsonObject user(Request q, String param) {
        return need("users", "id", q.need(param), "用户不存在");
    }

    static Object login(Request q) {
        JsonObject u;
        if (q.has("account") && q.has("loginToken") && !q.has("code")) {
            // a saved login: the account with the user's latest token, no new code
            u = need("users", "account", q.get("account"), "用户不存在");
            if (!String.valueOf(db.tokens.get(str(u, "id"))).equals(q.get("loginToken"))) throw new Fail("登录已失效");
        } else if (q.has("account")) {
            check(q.get("account"), q.need("code"));
            u = db.get("users", "account", q.get("account"));
            if (u == null) {
                long id = db.nextId("users", "id");
                u = db.add("users", obj("id", id, "account", q.get("account"), "name", "", "photo", "", "token", "nim" + id, "aihuiCoin", 0, "oneReg", "0",
                        "sex", 0, "age", 0, "cityId", 0, "cityName", "", "isyh", 0, "crtTime", System.currentTimeMillis(), "wechatNo", "", "qqNo", ""));
            }
            if (q.has("wechatNo")) u.addProperty("wechatNo", q.get("wechatNo"));
            if (q.has("qqNo")) u.addProperty("qqNo", q.get("qqNo"));
        } else if (q.has("wechatNo")) {
            u = need("users", "wechatNo", q.get("wechatNo"), "该微信未绑定手机号");
        } else if (q.has("qqNo")) {
            u = need("users", "qqNo", q.get("qqNo"), "该QQ未绑定手机号");
        } else {
            throw new Fail("请输入手机号码");
        }
        Long token = db.tokens.get(str(u, "id"));
        return obj("consumer", u, "disease", db.get("focus", "userId", str(u, "id")), "loginToken", token == null ? 0 : token);
    }

    static Object updateUser(Request q) {
        JsonObject u = user(q, "id");
        if (q.has("account")) {
            check(q.get("account"), q.need("code"));
            JsonObject other = db.get("users", "account", q.get("account"));
            if (other != null && other != u) throw new Fail("该手机号已注册");
            u.addProperty("account", q.get("account"));
            return null;
        }
        fields(u, q, "name", "sex", "age", "birthDate");
        if (q.has("cityId")) {
            JsonObject c = need("cities", "id", q.get("cityId"), "城市不存在");
            u.add("cityId", c.get("id"));
            u.add("cityName", c.get("name"));
        }
        if (!q.files.isEmpty()) u.addProperty("photo", upload(q, q.files.get(0)));
        return u;
    }

    /** A file of this server named in the seed ("files/NAME") as the URL it is downloaded from; another URL as it is. */
    static String served(String url) {
        return url.startsWith("files/") ? Server.baseUrl() + url : url;
    }

    /** Keeps an uploaded file and answers the URL it can be downloaded from. */
    static String upload(Request q, Server.Part p) {
        if (p == null) throw new Fail("请选择文件");
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : "";
        String name = "f" + (db.files.size() + 1) + ext;
        db.files.put(name, p.bytes);
        return Server.baseUrl() + "files/" + name;
    }

    static Object focus(Request q) {
        JsonObject u = user(q, "userId");
        JsonArray list = new JsonArray();
        for (String id : q.need("diseaseIds").split(",")) {
            JsonObject d = db.get("diseases", "id", id.trim());
            if (d != null) list.add(pick(d, "id", "name"));
        }
        if (list.size() == 0) throw new Fail("疾病不存在");
        JsonObject h = db.get("hospitals", "id", q.get("hospId", ""));
        db.remove("focus", r -> str(r, "userId").equals(str(u, "id")));
        return db.add("focus", "userId", obj("userId", u.get("id"), "hospId", q.get("hospId", ""), "hospName", str(h, "name"),
                "departId", q.get("departId", ""), "departName", "", "diseaseList", list));
    }

    // ================= health records =================

    static JsonObject note(String id) {
        return need("notes", "id", id, "档案不存在");
    }

    static JsonObject ownNote(String userId) {
        for (JsonObject n : db.where("notes", "userId", userId)) {
            if (str(n, "type").equals("0")) return n;
        }
        return null;
    }

    /** The user's own records and those shared with the user. */
    static List<JsonObject> visibleNotes(String userId) {
        List<JsonObject> l = new ArrayList<>(db.where("notes", "userId", userId));
        for (JsonObject a : db.all("accredits")) {
            JsonObject n = db.get("notes", "id", str(a, "noteId"));
            if (n != null && !l.contains(n) && (str(a, "userId").equals(userId) || str(a, "ownerId").equals(userId))) l.add(n);
        }
        return l;
    }

    static Object saveNote(Request q) {
        JsonObject u = user(q, "userId");
        JsonObject n;
        if (q.has("id")) {
            n = note(q.get("id"));
        } else if (q.get("type", "").equals("0") && ownNote(str(u, "id")) != null) {
            // one own record per user: a save of type 0 without an id completes it
            n = ownNote(str(u, "id"));
        } else {
            n = db.add("notes", obj("userId", u.get("id"), "allergicHistory", "", "dailyactivityName", ""));
        }
        fields(n, q, "type", "name", "age", "sex", "idCard");
        JsonObject role = db.get("roles", "type", str(n, "type"));
        n.addProperty("typeName", role == null ? "" : str(role, "name"));
        return pick(n, "id", "name");
    }

    static Object notes(Request q) {
        JsonObject n;
        String exist = "1";
        if (q.get("source", "").equals("2")) {
            JsonObject bind = null;
            for (JsonObject b : db.where("doctorNotes", "doctorId", q.get("doctorId"))) {
                if (str(b, "userId").equals(q.get("userId"))) bind = b;
            }
            n = bind == null ? null : db.get("notes", "id", str(bind, "noteId"));
            exist = n == null ? "0" : "1";
        } else {
            n = q.has("noteId") ? note(q.get("noteId")) : ownNote(q.get("userId"));
        }
        if (n == null) return obj("exist", "0", "accredit", 0);
        JsonArray latest = new JsonArray();
        for (int t = 0; t <= 5; t++) {
            for (JsonObject r : db.where("records", "noteId", str(n, "id"))) {
                if (str(r, "type").equals(String.valueOf(t))) {
                    latest.add(pick(r, "type", "valueThree", "createTime"));
                    break;
                }
            }
        }
        return obj("exist", exist, "accredit", str(n, "userId").equals(q.get("userId")) ? 0 : 1, "allergicHistory", str(n, "allergicHistory"),
                "info", pick(n, "id", "name", "typeName", "age", "sex", "idCard", "dailyactivityName"), "healthRecord", latest);
    }

    static Object recordsByType(Request q) {
        JsonArray a = new JsonArray();
        List<JsonObject> notes = visibleNotes(q.get("userId", ""));
        for (JsonObject t : find("recordTypes", q, "type")) {
            JsonArray rs = new JsonArray();
            for (JsonObject r : db.where("records", "type", str(t, "type"))) {
                JsonObject n = db.get("notes", "id", str(r, "noteId"));
                if (n == null || !notes.contains(n) || (q.has("noteId") && !q.get("noteId").equals(str(n, "id")))) continue;
                JsonObject out = obj("noteId", n.get("id"), "name", n.get("name"), "typeName", n.get("typeName"), "sex", str(n, "sex"), "age", n.get("age"),
                        "autoTime", time(r), "roleType", n.get("typeName"), "type", str(r, "type"), "data", str(r, "valueThree"));
                if (str(r, "type").equals("2")) out.addProperty("bloodType", sugarType(r));
                if (rs.size() < 5) rs.add(out);
            }
            if (rs.size() > 0) a.add(obj("type", str(t, "type"), "name", t.get("name"), "healthRecord", rs));
        }
        return a;
    }

    /** The time shown for a record: its autoTime, else its createTime. */
    static String time(JsonObject r) {
        return str(r, "autoTime").isEmpty() ? str(r, "createTime") : str(r, "autoTime");
    }

    static Object insertRecord(Request q) {
        JsonObject n = note(q.need("noteId"));
        String type = q.need("type");
        if (!q.has("valueOne")) throw new Fail("请输入数值");
        JsonObject r = q.has("id") ? db.get("records", "id", q.get("id")) : null;
        if (r == null) r = db.add("records", new JsonObject());
        fields(r, q, "userId", "noteId", "type", "valueOne", "valueTwo", "valueThree", "valueFour", "createTime", "autoTime");
        if (str(r, "createTime").isEmpty()) r.addProperty("createTime", today());
        if (str(r, "autoTime").isEmpty()) r.addProperty("autoTime", str(r, "createTime") + now().substring(10));
        if (!type.equals("6")) r.addProperty("valueThree", display(r));
        return obj("id", r.get("id"), "noteId", n.get("id"));
    }

    /** The reading as the app shows it (the sugar text ends in the 6 characters "mmol/L"). */
    static String display(JsonObject r) {
        String v1 = str(r, "valueOne"), v2 = str(r, "valueTwo");
        switch (str(r, "type")) {
            case "0": return "身高" + v1 + "cm 体重" + v2 + "kg";
            case "1": return v2 + "/" + v1 + "mmHg";
            case "2": return v2 + "mmol/L";
            case "3": return v1 + "mmol/L";
            case "4": return v1 + "℃";
            default: return v1 + "次/分";
        }
    }

    static final String[] POINTS = {"", "凌晨", "空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前"};

    /** The note's sugar limits: val1 fasting upper, val2 after-meal upper, val3 lower. */
    static JsonObject limits(String noteId) {
        note(noteId);
        JsonObject l = db.get("sugarLimits", "noteId", noteId);
        if (l == null) {
            l = db.config.getAsJsonObject("sugarDefault").deepCopy();
            l.addProperty("noteId", noteId);
            db.all("sugarLimits").add(l);
        }
        return l;
    }

    static boolean afterMeal(JsonObject r) {
        String p = str(r, "valueOne");
        return p.equals("3") || p.equals("5") || p.equals("7");
    }

    static String sugarType(JsonObject r) {
        JsonObject l = limits(str(r, "noteId"));
        double v = num(r, "valueTwo");
        if (v < num(l, "val3")) return "low";
        return v > num(l, afterMeal(r) ? "val2" : "val1") ? "height" : "normal";
    }

    static Object sugarDetail(Request q) {
        JsonObject r = q.has("id") ? db.get("records", "id", q.get("id")) : null;
        if (r == null) {
            for (JsonObject x : db.where("records", "noteId", q.need("noteId"))) {
                if (str(x, "type").equals("2")) {
                    r = x;
                    break;
                }
            }
        }
        if (r == null) throw new Fail("暂无血糖记录");
        JsonObject l = limits(str(r, "noteId"));
        int p = (int) num(r, "valueOne");
        JsonObject res = db.all("resources").stream().filter(x -> str(x, "diseaseKeyWords").contains("糖尿病")).findFirst().orElse(db.all("resources").get(0));
        return obj("blood", r, "timePoint", p > 0 && p < POINTS.length ? POINTS[p] : "", "target", num(l, "val3") + "-" + num(l, afterMeal(r) ? "val2" : "val1") + "mmol/L",
                "bloodType", sugarType(r), "disease", "糖尿病", "diseaseUrl", str(db.config, "diseaseUrl"), "resource", res);
    }

    static Object sugarTable(Request q) {
        String month = q.need("date");
        JsonObject l = limits(q.need("noteId"));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        int low = 0, normal = 0, high = 0;
        for (JsonObject r : db.where("records", "noteId", q.get("noteId"))) {
            if (!str(r, "type").equals("2") || !str(r, "createTime").startsWith(month)) continue;
            days.computeIfAbsent(str(r, "createTime").substring(0, 10), k -> new JsonArray()).add(r);
            String t = sugarType(r);
            if (t.equals("low")) low++;
            else if (t.equals("height")) high++;
            else normal++;
        }
        JsonArray table = new JsonArray();
        days.forEach((d, rs) -> table.add(obj("date", d, "lists", rs)));
        int all = Math.max(1, low + normal + high);
        return obj("height", Math.round(1000.0 * high / all) / 10.0, "normal", Math.round(1000.0 * normal / all) / 10.0, "low", Math.round(1000.0 * low / all) / 10.0,
                "table", table, "defaultBlood", l);
    }

    static List<JsonObject> records(Request q, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : db.where("records", "noteId", q.need("noteId"))) {
            if (str(r, "type").equals(type)) l.add(r);
        }
        return l;
    }

    /** Days with readings, newest first, each with its lowest and highest reading (paged). */
    static JsonArray byDay(Request q, String type, String name) {
        Map<String, double[]> days = new LinkedHashMap<>();
        for (JsonObject r : records(q, type)) {
            double v = num(r, "valueOne");
            double[] mm = days.computeIfAbsent(str(r, "createTime"), k -> new double[]{v, v});
            mm[0] = Math.min(mm[0], v);
            mm[1] = Math.max(mm[1], v);
        }
        List<JsonObject> l = new ArrayList<>();
        days.forEach((d, mm) -> l.add(obj("createTime", d, "min" + name, fmt(mm[0]), "max" + name, fmt(mm[1]))));
        l.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
        return page(l, q);
    }

    static JsonArray ofDay(Request q, String type, String field) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : records(q, type)) {
            if (str(r, "createTime").equals(q.get("createTime"))) l.add(obj("id", r.get("id"), field, str(r, "valueOne"), "time", clock(r)));
        }
        return page(l, q);
    }

    static String clock(JsonObject r) {
        String t = time(r);
        return t.length() >= 16 ? t.substring(11, 16) : "";
    }

    static JsonObject detail(Request q, String type, String field) {
        JsonObject r = need("records", "id", q.need("id"), "记录不存在");
        if (!str(r, "type").equals(type)) throw new Fail("记录不存在");
        return obj("source", str(r, "valueTwo"), "equipmentId", str(r, "valueFour"), "date", str(r, "createTime"), "time", clock(r), field, str(r, "valueOne"));
    }

    static Object deleteRecord(Request q, String type) {
        String id = q.need("id");
        if (db.remove("records", r -> str(r, "id").equals(id) && str(r, "type").equals(type)) == 0) throw new Fail("记录不存在");
        return obj();
    }

    /**
     * Lowest and highest readings of a day by hour (type 1), of a week from its Monday and of a
     * month by day (2, 3), of a year by month (4); autoTime names the period.
     */
    static Object aggregate(Request q, String rtype, String name, String listName, String itemName) throws Exception {
        int type = q.getInt("type", 1);
        String at = q.need("autoTime");
        List<String> week = new ArrayList<>();
        if (type == 2) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(at));
            for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) week.add(f.format(c.getTime()));
        }
        Map<String, double[]> groups = new LinkedHashMap<>();
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (JsonObject r : records(q, rtype)) {
            String t = time(r);
            if (t.length() < 10) continue;
            String key;
            if (type == 1) key = t.startsWith(at) && t.length() >= 13 ? String.valueOf(Integer.parseInt(t.substring(11, 13))) : null;
            else if (type == 2) key = week.contains(t.substring(0, 10)) ? t.substring(0, 10) : null;
            else if (type == 3) key = t.startsWith(at) ? t.substring(0, 10) : null;
            else key = t.startsWith(at) ? t.substring(0, 7) : null;
            if (key == null) continue;
            double v = num(r, "valueOne");
            double[] mm = groups.computeIfAbsent(key, k -> new double[]{v, v});
            mm[0] = Math.min(mm[0], v);
            mm[1] = Math.max(mm[1], v);
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        List<String> keys = new ArrayList<>(groups.keySet());
        keys.sort(Comparator.comparing((String k) -> k.length()).thenComparing(k -> k));
        JsonArray a = new JsonArray();
        for (String k : keys) a.add(obj("autoTime", k, "min" + itemName, fmt(groups.get(k)[0]), "max" + itemName, fmt(groups.get(k)[1])));
        return obj("min" + name, groups.isEmpty() ? "" : fmt(min), "max" + name, groups.isEmpty() ? "" : fmt(max), listName, a);
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    // ================= sharing a record =================

    /** Another account as the sharing screens show it, with the record's relation. */
    static JsonObject party(String userId, JsonObject note) {
        JsonObject u = db.get("users", "id", userId);
        return obj("userId", u == null ? 0 : u.get("id"), "account", str(u, "account"), "photo", str(u, "photo"),
                "type", str(note, "type"), "typeName", str(note, "typeName"), "accreditNoteId", str(note, "id"));
    }

    /** The other account's record of the same person, if it has one. */
    static JsonObject twin(JsonObject note, String other) {
        for (JsonObject n : db.where("notes", "userId", other)) {
            if (str(n, "name").equals(str(note, "name"))) return n;
        }
        return null;
    }

    static int count(JsonObject note) {
        return db.where("records", "noteId", str(note, "id")).size();
    }

    /**
     * skipType "2": the record isn't shared yet (the app goes on to share it); "1": the account
     * just verified has its own record of the same person (feedback lets the user keep one);
     * "0": shared, information names the other account.
     */
    static Object accredFeedback(Request q) {
        JsonObject note = note(q.need("noteId"));
        String me = q.get("userId", "");
        String other = db.pending.get(str(note, "id"));
        if (other != null) {
            JsonObject twin = twin(note, other);
            if (twin != null) {
                JsonArray fb = new JsonArray();
                fb.add(obj("userId", me, "choiceType", "0", "count", count(note)));
                fb.add(obj("userId", other, "choiceType", "1", "count", count(twin)));
                return obj("skipType", "1", "feedback", fb);
            }
            db.pending.remove(str(note, "id"));
            db.add("accredits", obj("noteId", str(note, "id"), "ownerId", str(note, "userId"), "userId", other));
            return obj("skipType", "0", "information", party(other, note), "feedback", new JsonArray());
        }
        for (JsonObject a : db.where("accredits", "noteId", str(note, "id"))) {
            String party = str(a, "userId").equals(me) ? str(a, "ownerId") : str(a, "userId");
            return obj("skipType", "0", "information", party(party, note), "feedback", new JsonArray());
        }
        return obj("skipType", "2", "feedback", new JsonArray());
    }

    /** Keeps the chosen one of the two records of the same person, drops the other, and shares it. */
    static Object accredChoice(Request q) {
        JsonObject note = note(q.need("noteId"));
        String other = db.pending.remove(str(note, "id"));
        if (other == null) throw new Fail("请先验证对方手机号");
        JsonObject twin = twin(note, other);
        JsonObject kept = twin != null && q.get("choice", "0").equals("1") ? twin : note;
        JsonObject dropped = kept == note ? twin : note;
        if (dropped != null) {
            db.remove("notes", r -> r == dropped);
            db.remove("records", r -> str(r, "noteId").equals(str(dropped, "id")));
        }
        db.add("accredits", obj("noteId", str(kept, "id"), "ownerId", str(kept, "userId"), "userId", str(kept, "userId").equals(other) ? q.get("userId", "") : other));
        return obj("skipType", "0", "information", party(other, kept), "feedback", new JsonArray());
    }

    // ================= doctors and consultations =================

    static boolean member(JsonObject team, String userId) {
        for (JsonElement m : arr(team, "members")) if (m.getAsString().equals(userId)) return true;
        return false;
    }

    static JsonObject order(String orderNo) {
        return need("orders", "orderNo", orderNo, "订单不存在");
    }

    static Object doctorDetail(Request q) {
        JsonObject d = need("doctors", "id", q.need("doctorId"), "医生不存在");
        String u = q.get("userId", "");
        boolean followed = db.all("follows").stream().anyMatch(f -> str(f, "userId").equals(u) && str(f, "doctorId").equals(str(d, "id")));
        JsonObject fam = db.get("familyDoctors", "userId", u);
        JsonObject last = null;
        for (JsonObject r : db.where("orders", "doctorId", str(d, "id"))) {
            if (str(r, "userId").equals(u)) {
                last = r;
                break;
            }
        }
        JsonArray colleagues = new JsonArray();
        for (JsonObject x : db.where("doctors", "departId", str(d, "departId"))) {
            if (x != d) colleagues.add(pick(x, "id", "icon", "name", "position"));
        }
        return obj("doctorInfo", d, "followState", followed ? 0 : 1, "belong", fam != null && str(fam, "doctorId").equals(str(d, "id")) ? "1" : "0",
                "service", db.where("services", "doctorId", str(d, "id")), "goodDiseases", arr(d, "goodDiseases"), "departmentDoctor", colleagues, "lastOrder", last);
    }

    static Object followDoctor(Request q) {
        JsonObject u = user(q, "userId");
        String doctorId = need("doctors", "id", q.need("doctorId"), "医生不存在").get("id").getAsString();
        db.remove("follows", f -> str(f, "userId").equals(str(u, "id")) && str(f, "doctorId").equals(doctorId));
        if (q.get("type", "0").equals("0")) {
            db.add("follows", obj("userId", str(u, "id"), "doctorId", doctorId, "followType", q.get("followType", ""), "mac", q.get("mac", "")));
            if (q.has("name")) {
                JsonObject n = ownNote(str(u, "id"));
                if (n == null) n = db.add("notes", obj("userId", u.get("id"), "type", "0", "typeName", "本人", "allergicHistory", "", "dailyactivityName", ""));
                fields(n, q, "name", "idCard");
            }
        }
        return obj();
    }

    static String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", RND.nextInt(10000));
    }

    static JsonObject newOrder(JsonObject info, JsonObject service, boolean paid) {
        return db.add("orders", "orderNo", obj("orderNo", orderNo(), "userId", info.get("userId"), "doctorId", info.get("doctorId"), "serviceId", service.get("id"),
                "serviceType", service.get("serviceType"), "serviceName", service.get("serviceName"), "serviceRemark", service.get("serviceRemark"),
                "payMoney", service.get("serviceMoney"), "orderFlag", paid ? 1 : 0, "payFlag", paid ? 1 : 0, "createTime", now(), "taskingTime", paid ? now() : "",
                "finishTime", "", "userInfoId", info.get("id"), "userNm", info.get("name"), "sex", info.get("sex"), "age", info.get("age"),
                "userRemark", info.get("remark"), "evaluate", "", "satisfaction", "", "cancelRemark", "", "totalDay", "1", "useDay", "0"));
    }

    /** The patient's details for a consultation; a free service (or a coupon) starts it at once. */
    static Object consultInfo(Request q) {
        JsonObject u = user(q, "userId");
        need("doctors", "id", q.need("doctorId"), "医生不存在");
        JsonObject s = need("services", "id", q.need("serviceId"), "服务不存在");
        q.need("name");
        boolean free = num(s, "serviceMoney") == 0 || q.get("type", "").equals("2");
        JsonElement images = q.json.get("baseEncodes");
        JsonObject info = fields(new JsonObject(), q, "userId", "doctorId", "name", "sex", "age", "type", "serviceId", "remark");
        info.addProperty("images", images != null && images.isJsonArray() ? images.getAsJsonArray().size() : 0);
        info.addProperty("serviceType", free ? 1 : 0);
        info.addProperty("orderNo", "");
        db.add("userInfos", info);
        if (free) info.add("orderNo", newOrder(info, s, true).get("orderNo"));
        return pick(info, "id", "orderNo", "serviceType", "name", "sex", "age", "remark");
    }

    /** A paid consultation's order: unpaid until the payment confirms it, which this stand-in never does. */
    static Object consultOrder(Request q) {
        JsonObject u = user(q, "userId");
        JsonObject info = need("userInfos", "id", q.need("userInfoId"), "请先填写咨询信息");
        JsonObject s = need("services", "id", q.get("serviceId", str(info, "serviceId")), "服务不存在");
        JsonObject r = newOrder(info, s, false);
        r.addProperty("payType", q.get("payType", "alipay"));
        info.add("orderNo", r.get("orderNo"));
        return obj("orderNo", r.get("orderNo"), "token", u.get("token"), "order", payment(q.get("payType", "alipay"), str(r, "orderNo"), num(s, "serviceMoney")));
    }

    /**
     * Every field here except the order number, amount, nonce and timestamp is fixed, the Alipay
     * string carries no signature, and the WeChat sign is only a Java hashCode of the order number
     * and timestamp. The Alipay and WeChat Pay SDKs expect an order string or prepay id issued by
     * their own servers and signed with the merchant's key, so these values do not start a payment
     * those services accept. No handler in this table changes an order's payFlag after the order
     * is created.
     */
    static JsonObject payment(String payType, String orderNo, double amount) {
        if (payType.equals("alipay")) {
            return obj("payStr", "app_id=stand-in&out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=" + orderNo);
        }
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        return obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay" + orderNo, "noncestr", Long.toHexString(RND.nextLong()),
                "timestamp", ts, "packageX", "Sign=WXPay", "package", "Sign=WXPay", "sign", Integer.toHexString((orderNo + ts).hashCode()));
    }

    // ================= friends, community, coins =================

    static boolean friends(String a, String b) {
        for (JsonObject r : db.all("friends")) {
            if ((str(r, "conid").equals(a) && str(r, "confid").equals(b)) || (str(r, "conid").equals(b) && str(r, "confid").equals(a))) return true;
        }
        return false;
    }

    static boolean collected(String userId, String topicId) {
        return db.all("collections").stream().anyMatch(r -> str(r, "userId").equals(userId) && str(r, "topicId").equals(topicId));
    }

    static JsonObject topicItem(JsonObject t) {
        JsonObject out = pick(t, "topicId", "title", "content", "attachment", "name", "photo", "typeName", "viewNo", "commentNo");
        out.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) num(t, "createTime"))));
        return out;
    }

    static Object post(Request q) {
        JsonObject u = user(q, "userId");
        q.need("title");
        q.need("content");
        JsonObject b = db.get("boards", "id", q.get("topicType", ""));
        List<String> urls = new ArrayList<>();
        for (Server.Part p : q.files) urls.add(upload(q, p));
        db.add("topics", "topicId", obj("userId", u.get("id"), "title", q.get("title"), "content", q.get("content"), "topicType", q.get("topicType", ""),
                "typeName", b == null ? q.get("departNm", "") : str(b, "name"), "postType", q.get("postType", "new"), "createTime", System.currentTimeMillis(),
                "viewNo", 0, "commentNo", 0, "attachment", String.join(",", urls), "name", u.get("name"), "photo", u.get("photo"), "cityName", u.get("cityName")));
        return null;
    }

    static Object comment(Request q) {
        JsonObject t = need("topics", "topicId", q.need("topicId"), "帖子不存在");
        JsonObject from = user(q, "fromUserId");
        q.need("content");
        String pid = q.get("pid", "0");
        JsonObject parent = pid.equals("0") ? null : need("comments", "commentId", pid, "评论不存在");
        if (parent != null && !str(parent, "pid").equals("0")) pid = str(parent, "pid");
        JsonObject to = db.get("users", "id", q.get("toUserId", str(t, "userId")));
        db.add("comments", "commentId", obj("topicId", t.get("topicId"), "pid", pid, "fromUserId", from.get("id"), "fromUserName", from.get("name"),
                "photo", from.get("photo"), "cityName", from.get("cityName"), "toUserId", to == null ? 0 : to.get("id"), "toUserName", str(to, "name"),
                "content", q.get("content"), "fromTime", now()));
        t.addProperty("commentNo", (int) num(t, "commentNo") + 1);
        return null;
    }

    static Object search(Request q) {
        String k = q.get("diseaseKeyWords", "");
        int type = q.getInt("type", 3);
        List<JsonObject> video = new ArrayList<>(), audio = new ArrayList<>(), topics = new ArrayList<>(), labels = new ArrayList<>();
        for (JsonObject r : db.all("resources")) {
            if (!str(r, "title").contains(k) && !str(r, "diseaseKeyWords").contains(k)) continue;
            JsonObject item = pick(r, "id", "title", "type", "h5Url");
            item.addProperty("type", shownType(r));
            if (str(r, "type").equals("video")) video.add(item);
            else if (str(r, "type").equals("audio")) audio.add(item);
        }
        for (JsonObject t : db.all("topics")) {
            if (str(t, "title").contains(k) || str(t, "content").contains(k)) topics.add(topicItem(t));
        }
        for (JsonObject p : db.all("plans")) {
            if (str(p, "name").contains(k)) labels.add(obj("name", p.get("name"), "resourceUrl", str(p, "htmlUrl"), "type", "标签"));
        }
        if (type == 0) return page(video, q);
        if (type == 1) return page(audio, q);
        if (type == 2) return page(topics, q);
        if (video.isEmpty() && audio.isEmpty() && topics.isEmpty() && labels.isEmpty()) {
            q.msg = "暂无搜索内容";
            return null;
        }
        return obj("label", page(labels, q), "video", page(video, q), "audio", page(audio, q), "topic", map(list(page(topics, q)), t -> pick(t, "topicId", "title")));
    }

    /** A video's or audio's type as the app shows it and as the article screen tells the pages apart by. */
    static String shownType(JsonObject r) {
        return str(r, "type").equals("video") ? "视频" : "语音";
    }

    static JsonObject pharmOrder(String orderNo) {
        return need("pharmOrders", "orderNo", orderNo, "订单不存在");
    }

    /** A pharmacy order for a prescription: unpaid (orderFlag "0") until a payment confirms it. */
    static Object pharmacyOrder(Request q) {
        JsonObject u = user(q, "userId");
        JsonObject p = need("prescriptions", "id", q.need("ppId"), "处方不存在");
        if (!str(p, "orderNo").isEmpty()) throw new Fail("该处方已下单");
        JsonObject ph = need("pharmacies", "phId", q.need("phId"), "药房不存在");
        JsonObject a = need("addresses", "id", q.need("addressId"), "地址不存在");
        boolean send = q.get("sendType", "send").equals("send");
        double prod = 0;
        JsonArray meds = new JsonArray();
        for (JsonElement e : arr(p, "medicines")) {
            JsonObject m = e.getAsJsonObject();
            prod += num(m, "price") * num(m, "num");
            meds.add(obj("productName", m.get("productName"), "num", str(m, "num"), "price", str(m, "price"), "pic", str(m, "pic")));
        }
        double fee = send ? num(ph, "sendFee") : 0;
        JsonObject r = db.add("pharmOrders", "orderNo", obj("orderNo", orderNo(), "userId", u.get("id"), "ppId", p.get("id"), "phId", ph.get("phId"),
                "orderFlag", "0", "payFlag", "0", "payType", q.get("payType", "alipay"), "sendType", q.get("sendType", "send"), "code", String.format("%06d", RND.nextInt(1000000)),
                "pharmacyName", ph.get("dtpName"), "pharmacyDtpName", ph.get("dtpName"), "pharmacyAddress", ph.get("address"), "pharmacyPhone", ph.get("phone"),
                "userName", a.get("name"), "userPhone", a.get("phone"), "userAddress", str(a, "location") + str(a, "address"),
                "prodAmount", fmt(prod), "sendAmount", fmt(fee), "totalAmount", fmt(prod + fee), "createTime", now(), "medicineList", meds,
                "sendCompany", "", "sendNo", "", "sendTrace", ""));
        p.add("orderNo", r.get("orderNo"));
        JsonObject pay = payment(q.get("payType", "alipay"), str(r, "orderNo"), prod + fee);
        pay.add("orderNo", r.get("orderNo"));
        return pay;
    }

    static void coins(JsonObject u, int amount, String remark) {
        u.addProperty("aihuiCoin", (int) num(u, "aihuiCoin") + amount);
        db.add("coinLogs", obj("userId", str(u, "id"), "amount", amount, "createTime", System.currentTimeMillis(), "remark", remark));
    }

    static boolean signed(String userId, String day) {
        return db.all("signs").stream().anyMatch(r -> str(r, "userId").equals(userId) && str(r, "date").equals(day));
    }

    /** Days signed in a row up to today (or up to yesterday when today isn't signed yet). */
    static int streak(String userId) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        if (!signed(userId, f.format(c.getTime()))) c.add(Calendar.DAY_OF_MONTH, -1);
        int n = 0;
        while (signed(userId, f.format(c.getTime()))) {
            n++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }
}
