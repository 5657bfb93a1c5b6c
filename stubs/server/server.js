// Stand-in for the chat server that the Android client (com.dorrira.mychat) talks to.
// For development and tests only: it speaks the wire protocol as the client's CommandsExecutor and
// CommandsHandler do, keeps all state in memory (seeded from --data), and is not the real product.
// Usage: node server.js --port P --node-port N --data users.json --board board.json --files files
//        [--ping-ms 30000]   (port 0 = any free port; prints "READY <port> <nodePort>" when up)
'use strict';
const net = require('net');
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

// ---------- settings ----------
const argv = process.argv.slice(2);
function opt(name, envName, def) {
  const i = argv.indexOf('--' + name);
  if (i >= 0 && i + 1 < argv.length) return argv[i + 1];
  return process.env[envName] !== undefined ? process.env[envName] : def;
}
const PORT = +opt('port', 'CHAT_PORT', 0);
const NODE_PORT = +opt('node-port', 'CHAT_NODE_PORT', 0);
const DATA_FILE = opt('data', 'CHAT_DATA', path.join(__dirname, 'users.json'));
const BOARD_FILE = opt('board', 'CHAT_BOARD', path.join(__dirname, 'board.json'));
const FILES_DIR = opt('files', 'CHAT_FILES', path.join(__dirname, 'files'));
const PING_MS = +opt('ping-ms', 'CHAT_PING_MS', 30000);
const HOST = '127.0.0.1';
const SERVER_VER = '2023.6.1', PROTOCOL_VER = '2.63', CLIENT_SIG = 'mc2023.6.';
const MAGIC = '\u0017\u0006';

// ---------- helpers ----------
const log = (s) => process.stderr.write(s + '\n');
const now = () => new Date().toISOString().replace('T', ' ').slice(0, 19);
const CRC_TABLE = Array.from({ length: 256 }, (_, n) => {
  for (let k = 0; k < 8; k++) n = n & 1 ? 0xEDB88320 ^ (n >>> 1) : n >>> 1;
  return n >>> 0;
});
function crc32(buf) {
  let c = 0xFFFFFFFF;
  for (const b of buf) c = CRC_TABLE[(c ^ b) & 0xFF] ^ (c >>> 8);
  return (c ^ 0xFFFFFFFF) >>> 0;
}
const frame = (code, obj) => MAGIC + code + '00' + JSON.stringify(obj) + '\r\n';
const toMsg = (m) => (typeof m === 'string' ? m : m === undefined || m === null ? '' : JSON.stringify(m));
const person = (x) => x !== 0 && users.has(x); // a user, not the system user (UIN 0)
const uinList = (s) => String(s || '').split(',').map((x) => parseInt(x, 10)).filter(person);
const parseRanges = (s) => String(s || '').split(',').map((r) => r.split('-').map(Number)).filter((r) => r.length === 2);
const inRanges = (idx, ranges) => ranges.some(([f, t]) => f <= idx && idx <= t);
const num = (v) => (v === '' || v === null || v === undefined || !Number.isFinite(+v) ? undefined : +v);
const newestFirst = (x, y) => (x.dtUTC < y.dtUTC ? 1 : x.dtUTC > y.dtUTC ? -1 : y.ID - x.ID);
class Fail extends Error { constructor(code, text) { super(text); this.code = code; } }

// ---------- state, seeded from the data file ----------
const data = JSON.parse(fs.readFileSync(DATA_FILE, 'utf8'));
const users = new Map(); // uin -> user record; UIN 0 is the server's system user, which takes reports and cannot log in
for (const u of [...(data.Users || []).filter((x) => +x.UIN !== 0), { UIN: 0, DisplayName: 'System' }]) {
  const groups = (u.Contacts || []).map((g) => ({ ID: +g.ID, Name: g.Name || '', Users: (g.Users || []).map(Number) }));
  if (!groups.some((g) => g.ID === 0)) groups.unshift({ ID: 0, Name: '', Users: [] });
  users.set(+u.UIN, {
    UIN: +u.UIN, Nick: u.Nick || '', Password: u.Password || '', DisplayName: u.DisplayName || u.Nick || '',
    Sex: +u.Sex || 0, Email: u.Email || '', Rights: u.Rights || '1'.repeat(128), Profile: { ...(u.Profile || {}) },
    ChangeID: +u.ChangeID || 1, avatar: null, avatarCrc: 0, groups, state: -1, dlgIdx: 0, offlineSince: now(),
  });
}
const channels = new Map(); // uid -> channel
for (const c of data.Channels || []) {
  const members = (c.Members === 'all' ? [...users.keys()] : (c.Members || []).map(Number)).filter((x) => x);
  channels.set(+c.UID, { UID: +c.UID, Name: c.Name || '', Topic: c.Topic || '', members: new Set(members), msgs: [], lastIdx: 0 });
}
const dialogs = new Map(); // "a-b" (a <= b) -> { a, b, msgs, lastIdx, read: {uin: idx}, got: {uin: idx} }
const broadcasts = new Map(); // id -> broadcast
let lastBroadcastId = 0, lastCid = 0;
const sessions = new Set(); // logged-in sessions, attached (socket) or parked (socket null)
const tokens = new Map(); // token -> { pushPwd, pwd, parked: session|null }
let board = [];

function loadBoard() {
  try {
    const list = JSON.parse(fs.readFileSync(BOARD_FILE, 'utf8'));
    board = list.map((e) => ({ ID: +e.ID, UIN: +e.UIN, DisplayName: e.DisplayName || '', dtUTC: e.dtUTC || '', Msg: toMsg(e.Msg) }));
    return true;
  } catch (e) { log('board: cannot load ' + BOARD_FILE + ': ' + e.message); return false; }
}
loadBoard();

function getUser(uin) { const u = users.get(+uin); if (!u) throw new Fail(2, 'Unknown user'); return u; }
function getChannel(uid) { const c = channels.get(+uid); if (!c) throw new Fail(6, 'Unknown channel'); return c; }
function dialog(a, b) {
  const key = Math.min(a, b) + '-' + Math.max(a, b);
  if (!dialogs.has(key)) dialogs.set(key, { a: Math.min(a, b), b: Math.max(a, b), msgs: [], lastIdx: 0, read: {}, got: {} });
  return dialogs.get(key);
}
const sessionsOf = (uin) => [...sessions].filter((s) => s.user.UIN === uin);

// ---------- sending ----------
function emitFrames(socket, frames, who) {
  if (!frames.length) return;
  for (const f of frames) log('-> ' + f.substr(2, 4) + ' ' + who);
  socket.emit('S_T_A', Buffer.from(frames.join(''), 'utf8'));
}
function sendSession(s, frames) { // parked or not yet live-reconnected sessions queue their frames
  if (s.socket && s.live) emitFrames(s.socket, frames, 'uin ' + s.user.UIN);
  else { s.queue.push(...frames); log('   queued ' + frames.map((f) => f.substr(2, 4)).join(',') + ' for uin ' + s.user.UIN); }
}
const toUser = (uin, frames) => sessionsOf(uin).forEach((s) => sendSession(s, frames));
const toOthers = (uin, frames) => [...sessions].filter((s) => s.user.UIN !== uin).forEach((s) => sendSession(s, frames));
const toAllLoggedIn = (frames) => sessions.forEach((s) => sendSession(s, frames));
const reply = (conn, code, obj) => conn.socket.connected && emitFrames(conn.socket, [frame(code, obj)], conn.session ? 'uin ' + conn.session.user.UIN : 'sock ' + conn.socket.id);

function setState(u, state) {
  u.state = state;
  toOthers(u.UIN, [frame('8022', { UIN: u.UIN, State: state })]);
}
function endSession(s) {
  if (!sessions.delete(s)) return;
  const rec = tokens.get(s.token);
  if (rec && rec.parked === s) rec.parked = null;
  if (!sessionsOf(s.user.UIN).length) { s.user.offlineSince = now(); setState(s.user, -1); }
  log('   session ' + s.cid + ' of uin ' + s.user.UIN + ' ended');
}

// ---------- messages ----------
function sendPrivate(from, to, msg, type) {
  const d = dialog(from, to);
  const m = { UINFrom: from, UINTo: to, Idx: ++d.lastIdx, Msg: toMsg(msg), MsgType: +type || 0, dtUTC: now(), Mod: 0 };
  d.msgs.push(m);
  if (to === 0) log('   report from uin ' + from + ': ' + m.Msg);
  for (const uin of new Set([from, to])) { users.get(uin).dlgIdx++; toUser(uin, [frame('800B', m)]); }
}
function postChannel(ch, uin, msg, type) {
  const m = { UID: ch.UID, UIN: uin, Idx: ++ch.lastIdx, Msg: toMsg(msg), MsgType: +type || 0, dtUTC: now(), Mod: 0 };
  ch.msgs.push(m);
  ch.members.forEach((u) => toUser(u, [frame('80B4', m)]));
}
const membersFrame = (ch) => frame('8016', { UID: ch.UID, UINS: [...ch.members] });
const channelFrames = (ch) => [frame('8013', { UID: ch.UID, Name: ch.Name, Topic: ch.Topic }), membersFrame(ch)];
const contactsFrame = (u) => frame('801E', {
  Groups: u.groups.map((g) => ({ ID: g.ID, Name: g.Name, Users: g.Users.filter(person).map((x) => ({ UIN: x, DisplayName: users.get(x).DisplayName })) })),
});
function addContact(u, uin, groupId) {
  if (!getUser(uin).UIN) throw new Fail(6, 'Not allowed');
  const g = u.groups.find((x) => x.ID === +groupId);
  if (!g) throw new Fail(6, 'Unknown group');
  u.groups.forEach((x) => { x.Users = x.Users.filter((y) => y !== +uin); }); // a contact sits in one group
  g.Users.push(+uin);
}
function newGroup(u, name) {
  const g = { ID: Math.max(0, ...u.groups.map((x) => x.ID)) + 1, Name: String(name || ''), Users: [] };
  u.groups.push(g);
  return g;
}

// ---------- profile (8029 / 0068) ----------
const n3 = (p) => [1, 2, 3].map((i) => p + i), n4 = (p) => [1, 2, 3, 4].map((i) => p + i);
const STR_KEYS = ['FirstName', 'MiddleName', 'LastName', 'WorkCompanyName', 'WorkPosition', 'WorkDivDept', 'WorkOffice',
  'WorkPhone', 'WorkFax', 'WorkPager', 'WorkStreetAddress', 'WorkState', 'WorkZIP', 'WorkWWW', 'JobPositionsList', 'Birthday',
  'HomePhone', 'HomeFax', 'HomeCellular', 'HomeStreetAddress', 'HomeState', 'HomeZIP', 'HomeWWW', ...n4('InterestsWords'),
  ...n3('PastWords'), ...n3('PastOrgWords'), 'About', 'HelloMsg', 'AutoreplayMsg'];
const INT_KEYS = [...n4('Interests'), ...n3('Past'), ...n3('PastOrg'), ...n3('SpokenLang'), 'MaritalStatus', 'HomeCountry',
  'WorkCountry', 'WorkPositionIdx'];
function profile(u) {
  const p = { UIN: u.UIN, Nick: u.Nick, Email: u.Email, Avatar: u.avatarCrc, Sex: u.Sex, DisplayNick: u.DisplayName };
  for (const k of STR_KEYS) p[k] = u.Profile[k] === undefined ? '' : String(u.Profile[k]);
  for (const k of INT_KEYS) p[k] = num(u.Profile[k]) ?? -1; // -1: none (the client's value sets start at 1)
  p.Autoreplay = !!u.Profile.Autoreplay;
  const live = sessionsOf(u.UIN).map((s) => s.since).sort();
  if (live.length) p.OnlineSince = live[0]; else p.OfflineSince = u.offlineSince;
  return p;
}
function setProfile(u, b) {
  const src = { ...b, HelloMsg: b.HelloMessage !== undefined ? b.HelloMessage : b.HelloMsg, AutoreplayMsg: b.AutoreplayMessage !== undefined ? b.AutoreplayMessage : b.AutoreplayMsg };
  for (const k of STR_KEYS) if (src[k] !== undefined && src[k] !== null) u.Profile[k] = String(src[k]);
  for (const k of INT_KEYS) if (num(src[k]) !== undefined) u.Profile[k] = num(src[k]);
  if (src.Autoreplay !== undefined) u.Profile.Autoreplay = src.Autoreplay === true || src.Autoreplay === 'true';
  if (typeof src.Nick === 'string') u.Nick = src.Nick;
  if (typeof src.Email === 'string') u.Email = src.Email;
  if (num(src.Sex) !== undefined) u.Sex = num(src.Sex);
}

// ---------- login ----------
function login(conn, b) {
  const all = [...users.values()], lc = (x) => String(x || '').toLowerCase();
  let u = b.UIN !== undefined && +b.UIN !== -1 ? users.get(+b.UIN) : undefined;
  if (!u && b.Nick) u = all.find((x) => lc(x.Nick) === lc(b.Nick));
  if (!u && b.Email) u = all.find((x) => lc(x.Email) === lc(b.Email));
  if (!u || !u.UIN) throw new Fail(2, 'Unknown user');
  if (String(b.Pass) !== u.Password) throw new Fail(3, 'Wrong password');
  if (conn.session) endSession(conn.session);
  const rec = tokens.get(conn.token);
  if (rec && rec.parked) endSession(rec.parked);
  const s = { cid: ++lastCid, user: u, token: conn.token, socket: conn.socket, live: true, queue: [], since: now(), info: conn.info || {},
    ip: String(conn.socket.handshake.address || '').replace(/^::ffff:/, '') };
  sessions.add(s);
  conn.session = s;
  u.state = 0;
  const frames = [
    frame('8005', { UIN: u.UIN, Nick: u.Nick, DisplayName: u.DisplayName, Sex: u.Sex, State: 0, ServerID: data.ServerID || '', ChangeID: u.ChangeID, Avatar: u.avatarCrc, Email: u.Email }),
    frame('8004', { Rights: u.Rights, CRC32: crc32(Buffer.from(u.Rights)) }),
  ];
  for (const ch of channels.values()) if (ch.members.has(u.UIN)) frames.push(...channelFrames(ch));
  frames.push(frame('8106', {}));
  emitFrames(conn.socket, frames, 'uin ' + u.UIN);
  toOthers(u.UIN, [frame('8022', { UIN: u.UIN, State: 0 })]);
}

// ---------- command handlers: (conn, body, me) ----------
const PRE_LOGIN = new Set(['0001', '0003', '000B', '0013']);
const H = {
  '0001': (c, b) => { c.info = b; reply(c, '8002', {}); },
  '0003': (c, b) => login(c, b),
  '0013': () => {}, // pong
  '000B': () => {}, // special ping
  '00E6': (c) => reply(c, '80AA', { List: [...new Set([...sessions].map((s) => s.user))].map((u) => ({ UIN: u.UIN, State: u.state })) }),
  '01AF': (c, b, me) => {
    const s = c.session;
    const frames = [frame('8135', { DlgIdx: me.dlgIdx, ChangeID: me.ChangeID }), frame('8141', {}), ...s.queue];
    s.queue = []; s.live = true;
    emitFrames(c.socket, frames, 'uin ' + me.UIN);
  },
  '0047': (c) => { endSession(c.session); c.session = null; c.socket.disconnect(true); },
  '0042': (c, b) => toUser(getUser(b.UIN).UIN, [frame('8044', {})]),
  '0043': (c, b, me) => setState(me, +b.State || 0),
  // users
  '001E': (c, b) => reply(c, '8029', profile(getUser(b.UIN))),
  '0068': (c, b, me) => {
    if (b.UIN !== undefined && +b.UIN !== me.UIN) throw new Fail(6, 'Not allowed');
    setProfile(me, b); me.ChangeID++;
    toUser(me.UIN, [frame('8046', { UIN: me.UIN, ChangeID: me.ChangeID })]);
  },
  '002C': (c, b, me) => {
    if (String(b.OldPass) !== me.Password) throw new Fail(3, 'Wrong password');
    me.Password = String(b.NewPass || ''); reply(c, '8032', { NewPass: me.Password });
  },
  '0022': (c, b) => {
    const u = getUser(b.UIN);
    reply(c, '802D', { UIN: u.UIN, List: sessionsOf(u.UIN).map((s) => ({
      CID: s.cid, Caption: '', Client: s.info.Client || '', HardwareID: s.info.HardwareID || '', IP: s.ip, Location: '',
      MAC: s.info.MAC || '', NetName: s.info.NetName || '', Program: [s.info.Client, s.info.Ver].filter(Boolean).join(' '),
      RefLink: '', UserAgent: s.info.OS || '' })) });
  },
  '01AD': (c, b) => reply(c, '8132', { List: uinList(b.UINS).map((x) => users.get(x)).map((u) => ({
    UIN: u.UIN, DisplayName: u.DisplayName, Sex: u.Sex, Avatar: u.avatarCrc, ChangeID: u.ChangeID })) }),
  '001F': (c, b) => { const u = getUser(b.UIN); reply(c, '802C', { UIN: u.UIN, Avatar: u.avatarCrc, Data: u.avatar ? u.avatar.toString('base64') : '' }); },
  '0046': (c, b, me) => {
    me.avatar = Buffer.from(String(b.Buf || ''), 'base64');
    me.avatarCrc = me.avatar.length ? crc32(me.avatar) : 0;
    if (!me.avatar.length) me.avatar = null;
    me.ChangeID++;
    toAllLoggedIn([frame('8136', { UIN: me.UIN, Avatar: me.avatarCrc })]);
  },
  '0014': (c, b, me) => emitFrames(c.socket, [contactsFrame(me)], 'uin ' + me.UIN),
  '002D': (c, b, me) => { addContact(me, b.UIN, b.GroupID); H['0014'](c, b, me); },
  '016A': (c, b, me) => { getUser(b.UIN); addContact(me, b.UIN, newGroup(me, b.GroupName).ID); H['0014'](c, b, me); },
  '001B': (c, b, me) => { newGroup(me, b.Name); H['0014'](c, b, me); },
  '001C': (c, b, me) => { me.groups.forEach((g) => { g.Users = g.Users.filter((x) => x !== +b.ID); }); H['0014'](c, b, me); },
  // private messages
  '0017': (c, b, me) => sendPrivate(me.UIN, getUser(b.UIN).UIN, b.Msg, b.MsgType),
  '010C': (c, b, me) => {
    const r = parseRanges(b.Ranges), w = getUser(b.UINWith).UIN;
    reply(c, '80C0', { UINWith: w, Data: dialog(me.UIN, w).msgs.filter((m) => inRanges(m.Idx, r)) });
  },
  '019B': (c, b, me) => {
    const list = [];
    for (const d of dialogs.values()) {
      if ((d.a !== me.UIN && d.b !== me.UIN) || !d.lastIdx) continue;
      const o = d.a === me.UIN ? d.b : d.a, last = d.msgs[d.msgs.length - 1] || {}, selfRead = d.read[me.UIN] || 0;
      list.push({ UIN: o, DisplayName: users.get(o).DisplayName, Msg: last.Msg || '', MsgType: last.MsgType || 0, dtUTC: last.dtUTC || '',
        Speaker: last.UINFrom || 0, LastIdx: d.lastIdx, LastReadIdx: d.read[o] || 0, LastGotIdx: d.got[o] || 0,
        SelfLastReadIdx: selfRead, SelfLastGotIdx: d.got[me.UIN] || 0,
        CountUnread: d.msgs.filter((m) => m.UINFrom === o && m.UINFrom !== m.UINTo && m.Idx > selfRead).length });
    }
    reply(c, '8120', { DlgIdx: me.dlgIdx, Dialogs: list });
  },
  '019D': (c, b, me) => mark(me, b, 'read', '8122', '8123'),
  '019E': (c, b, me) => mark(me, b, 'got', '8124', '8125'),
  '019F': (c, b, me) => {
    const o = getUser(b.UIN).UIN, d = dialog(me.UIN, o);
    reply(c, '8126', { UIN: o, LastReadIdx: d.read[o] || 0, LastGotIdx: d.got[o] || 0, SelfLastReadIdx: d.read[me.UIN] || 0, SelfLastGotIdx: d.got[me.UIN] || 0 });
  },
  '0011': (c, b) => reply(c, '8012', { UIN: getUser(b.UIN).UIN }),
  '01B8': (c, b, me) => {
    const o = getUser(b.UIN).UIN, m = ownMessage(dialog(me.UIN, o), me.UIN, b.ID);
    m.Msg = toMsg(b.Msg); m.Mod = 1;
    for (const u of new Set([me.UIN, o])) toUser(u, [frame('800B', m)]);
  },
  '01A1': (c, b, me) => {
    const o = getUser(b.UINWith).UIN, d = dialog(me.UIN, o), m = ownMessage(d, me.UIN, b.Idx);
    d.msgs.splice(d.msgs.indexOf(m), 1);
    toUser(me.UIN, [frame('813E', { UIN: o, Idx: m.Idx })]);
    if (o !== me.UIN) toUser(o, [frame('813E', { UIN: me.UIN, Idx: m.Idx })]);
  },
  // channels
  '0016': (c, b, me) => {
    const ch = getChannel(b.UID);
    if (!ch.members.has(me.UIN)) throw new Fail(6, 'Not a member');
    postChannel(ch, me.UIN, b.Msg, b.MsgType);
  },
  '0179': (c, b) => { const ch = getChannel(b.UID), r = parseRanges(b.Ranges); reply(c, '810D', { UID: ch.UID, Data: ch.msgs.filter((m) => inRanges(m.Idx, r)) }); },
  '0018': (c, b, me) => {
    const ch = getChannel(b.UID), fresh = !ch.members.has(me.UIN);
    ch.members.add(me.UIN);
    toUser(me.UIN, channelFrames(ch));
    if (!fresh) return;
    ch.members.forEach((u) => u !== me.UIN && toUser(u, [membersFrame(ch)]));
    postChannel(ch, me.UIN, '', 54);
  },
  '0019': (c, b, me) => {
    const ch = getChannel(b.UID);
    if (!ch.members.delete(me.UIN)) throw new Fail(6, 'Not a member');
    toUser(me.UIN, [frame('8023', { UID: ch.UID })]);
    ch.members.forEach((u) => toUser(u, [membersFrame(ch)]));
    postChannel(ch, me.UIN, '', 55);
  },
  '0032': (c, b, me) => {
    const ch = getChannel(b.UID), added = [...new Set(uinList(b.UINS))].filter((u) => !ch.members.has(u));
    if (!added.length) return;
    const before = [...ch.members];
    added.forEach((u) => ch.members.add(u));
    added.forEach((u) => toUser(u, channelFrames(ch)));
    before.forEach((u) => toUser(u, [membersFrame(ch)]));
    postChannel(ch, me.UIN, { UINS: added.join(',') }, 40);
  },
  // board and broadcasts
  '0009': (c) => reply(c, '8025', { List: [...board].sort(newestFirst) }),
  '0116': (c, b) => reply(c, '8025', { List: board.filter((e) => e.dtUTC >= String(b.dtFrom || '')).sort(newestFirst) }),
  '005A': (c, b, me) => {
    const bc = { ID: ++lastBroadcastId, sender: me.UIN, receivers: [...new Set(uinList(b.UsersList))], readers: new Set(),
      Msg: toMsg(b.Msg), MsgType: +b.MsgType || 0, ReadNotify: b.ReadingNotify === true || b.ReadingNotify === 'true',
      ActualTo: b.ActualTo, Files: Array.isArray(b.Files) ? b.Files : [], dtUTC: now(), replies: {} };
    broadcasts.set(bc.ID, bc);
    const f = frame('8019', { ID: bc.ID, UIN: me.UIN, DisplayName: me.DisplayName, Sex: me.Sex, Avatar: me.avatarCrc, MsgType: bc.MsgType,
      Msg: bc.Msg, dtUTC: bc.dtUTC, ReadNotify: bc.ReadNotify, Files: bc.Files });
    bc.receivers.forEach((u) => toUser(u, [f]));
    reply(c, '8100', { ID: bc.ID });
  },
  '005F': (c, b, me) => broadcastRead(me, b),
  '005E': (c, b, me) => broadcastRead(me, b),
  // files
  '0166': (c, b) => {
    const file = safeFile(b.Hash);
    const Data = file && fs.existsSync(file) && fs.statSync(file).isFile() ? fs.readFileSync(file).toString('base64') : '';
    reply(c, '80FD', { Hash: String(b.Hash || ''), Where: b.Where, ID: b.ID, MsgIdx: b.MsgIdx, Data });
  },
};
function mark(me, b, kind, selfCode, otherCode) {
  const o = getUser(b.UIN).UIN, d = dialog(me.UIN, o), id = +b.ID || 0;
  d[kind][me.UIN] = Math.max(d[kind][me.UIN] || 0, id);
  toUser(me.UIN, [frame(selfCode, { UIN: o, ID: id })]);
  toUser(o, [frame(otherCode, { UIN: me.UIN, ID: id })]);
}
function ownMessage(d, uin, idx) {
  const m = d.msgs.find((x) => x.Idx === +idx);
  if (!m || m.UINFrom !== uin) throw new Fail(6, 'Not allowed');
  return m;
}
function broadcastRead(me, b) {
  for (const [id, v] of Object.entries(b || {})) {
    const bc = broadcasts.get(+id);
    if (!bc || !bc.receivers.includes(me.UIN) || bc.readers.has(me.UIN)) continue;
    bc.readers.add(me.UIN);
    if (v && v.ReplyText !== undefined) bc.replies[me.UIN] = String(v.ReplyText);
    if (bc.ReadNotify && users.has(bc.sender)) {
      sendPrivate(me.UIN, bc.sender, { UIN: me.UIN, TotalCount: bc.receivers.length, ReadCount: bc.readers.size, ChangeID: 0, ID: bc.ID, MsgBrief: bc.Msg.slice(0, 50) }, 20);
    }
  }
}
function safeFile(hash) {
  const h = String(hash || '');
  return /^[A-Za-z0-9_-][A-Za-z0-9._-]*$/.test(h) ? path.join(FILES_DIR, h) : null;
}

// ---------- socket.io frames ----------
function handleAts(conn, text) {
  text = String(text);
  if (!text.startsWith(MAGIC)) { // the unframed hello: "mc2023.6.0\r\n{"Secured":""}"
    const sig = text.split('\r\n')[0];
    log('<- A_T_S hello ' + JSON.stringify(sig) + ' sock ' + conn.socket.id);
    if (sig.startsWith(CLIENT_SIG)) { conn.hello = true; reply(conn, '8000', { ServerVer: SERVER_VER, ProtocolVer: PROTOCOL_VER }); }
    else reply(conn, '8001', { Code: 1, Text: 'Incompatible client' });
    return;
  }
  for (const f of text.split('\r\n')) {
    if (!f.startsWith(MAGIC)) continue;
    const code = f.substr(2, 4).toUpperCase(), raw = f.substr(8);
    const me = conn.session && conn.session.user;
    log('<- ' + code + ' ' + (me ? 'uin ' + me.UIN : 'sock ' + conn.socket.id));
    try {
      if (!conn.hello) throw new Fail(1, 'Incompatible client');
      const h = H[code];
      if (!h) { log('   (not in the protocol page: ignored)'); continue; }
      if (!me && !PRE_LOGIN.has(code)) throw new Fail(5, 'Not logged in');
      let body = {};
      if (raw.trim()) { try { body = JSON.parse(raw); } catch (e) { throw new Fail(4, 'Bad request'); } }
      h(conn, body && typeof body === 'object' ? body : {}, me);
    } catch (e) {
      if (!(e instanceof Fail)) log('   error: ' + e.stack);
      reply(conn, '8001', { Code: e instanceof Fail ? e.code : 4, Text: e instanceof Fail ? e.message : 'Bad request' });
    }
  }
}

function onConnection(socket) {
  const conn = { socket, token: null, hello: false, info: null, session: null };
  log('   socket ' + socket.id + ' connected (' + socket.conn.transport.name + ', EIO' + socket.conn.protocol + ')');
  socket.on('S_TK', (token) => {
    log('<- S_TK sock ' + socket.id);
    if (token === undefined || token === null || String(token) === '') { socket.emit('ERR', { code: 1, error: 'no token' }); return; }
    conn.token = String(token);
    if (!tokens.has(conn.token)) tokens.set(conn.token, { pushPwd: crypto.randomBytes(8).toString('hex'), pwd: '', parked: null });
    const rec = tokens.get(conn.token);
    if (rec.parked) {
      const s = rec.parked;
      rec.parked = null; s.socket = socket; conn.session = s; conn.hello = true;
      log('-> LV_RC uin ' + s.user.UIN);
      socket.emit('LV_RC', rec.pushPwd);
    } else { log('-> SC_RD sock ' + socket.id); socket.emit('SC_RD', rec.pushPwd); }
  });
  socket.on('PWD', (pwd) => { log('<- PWD'); const rec = tokens.get(conn.token); if (rec) rec.pwd = String(pwd === null || pwd === undefined ? '' : pwd); });
  socket.on('A_T_S', (text) => handleAts(conn, text));
  socket.on('STATE', (state) => { log('<- STATE ' + state); if (conn.session) setState(conn.session.user, +state || 0); });
  socket.on('A_P', (token) => {
    log('<- A_P');
    const s = conn.session;
    if (!s) return;
    const t = token !== undefined && token !== null && String(token) !== '' ? String(token) : conn.token;
    if (!tokens.has(t)) tokens.set(t, { pushPwd: crypto.randomBytes(8).toString('hex'), pwd: '', parked: null });
    const rec = tokens.get(t);
    if (rec.parked && rec.parked !== s) endSession(rec.parked);
    s.token = t; s.socket = null; s.live = false; rec.parked = s; conn.session = null;
    log('   session ' + s.cid + ' of uin ' + s.user.UIN + ' parked');
  });
  socket.on('disconnect', (reason) => {
    log('   socket ' + socket.id + ' disconnected (' + reason + ')');
    if (conn.session) { endSession(conn.session); conn.session = null; }
  });
}

// ---------- listeners ----------
const probe = net.createServer((sock) => {
  let buf = '';
  sock.setTimeout(10000, () => sock.destroy());
  sock.on('error', () => {});
  sock.on('data', (d) => {
    buf += d.toString('latin1');
    const i = buf.indexOf('\r\n');
    if (i < 0) { if (buf.length > 1024) sock.destroy(); return; }
    const sig = buf.slice(0, i);
    const f = sig.startsWith(CLIENT_SIG)
      ? frame('8000', { NodePort: httpServer.address().port, HTTPS: false, ServerVer: SERVER_VER, ServPass: false })
      : frame('8001', { Code: 1, Text: 'Incompatible client' });
    log('<- probe ' + JSON.stringify(sig) + '  -> ' + f.substr(2, 4));
    sock.end(Buffer.from(f, 'utf8'));
  });
});

const httpServer = http.createServer((req, res) => {
  const m = /^\/files\/([^/?#]+)/.exec(req.url);
  const file = m && safeFile(decodeURIComponent(m[1]));
  if ((req.method === 'GET' || req.method === 'HEAD') && file && fs.existsSync(file) && fs.statSync(file).isFile()) {
    const bytes = fs.readFileSync(file);
    res.writeHead(200, { 'Content-Type': 'application/octet-stream', 'Content-Length': bytes.length });
    res.end(req.method === 'HEAD' ? undefined : bytes);
  } else { res.writeHead(404, { 'Content-Type': 'text/plain' }); res.end('not found'); }
  log('   HTTP ' + req.method + ' ' + req.url + ' ' + res.statusCode);
});
const io = new Server(httpServer, { allowEIO3: true, transports: ['polling', 'websocket'], maxHttpBufferSize: 20e6 });
io.on('connection', onConnection);

fs.watchFile(BOARD_FILE, { interval: 250 }, (cur, prev) => {
  if (cur.mtimeMs === prev.mtimeMs && cur.size === prev.size) return;
  if (!loadBoard()) return;
  log('   board reloaded (' + board.length + ' entries)');
  for (const s of sessions) if (s.socket) emitFrames(s.socket, [frame('8009', {})], 'uin ' + s.user.UIN);
});
setInterval(() => {
  for (const s of sessions) if (s.socket) emitFrames(s.socket, [frame('8020', {})], 'uin ' + s.user.UIN);
}, PING_MS);

let up = 0;
const ready = () => { if (++up === 2) process.stdout.write('READY ' + probe.address().port + ' ' + httpServer.address().port + '\n'); };
probe.listen(PORT, HOST, ready);
httpServer.listen(NODE_PORT, HOST, ready);
