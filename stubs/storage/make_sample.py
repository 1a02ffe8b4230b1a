#!/usr/bin/env python3
"""Makes the sample data that the Firebase Storage stand-in (stubs/com/google/firebase/storage)
serves by default: the city list and, for each city, its timetable and its day shifts, in the
formats that the app's readers parse, each with a NAME.metadata sidecar (update time and the "ua"
custom metadata). The stops, routes and times are made up.

    python3 stubs/storage/make_sample.py      # rewrites stubs/storage/v6/ beside this script

It also writes stubs/storage-next/v6/: the same objects, but a newer Brest timetable (a day newer,
the stop ЦУМ renamed ГУМ, bus 1 towards Восток relabelled towards Вулька: the tests' next Brest
timetable, app.di.TestServices.nextBrestTimetable), for the start command's storage: step to
publish.

All numbers are big-endian, as java.io.DataInputStream reads them; UTF is DataOutput.writeUTF
(2-byte length, then UTF-8, which equals Java's modified UTF-8 for the text used here).

v6/cities (no reader of it survives in the tree, so this generator sets the format, in the
style of the other two):
    u8 flags = 1; i64 version millis; u8 n; n x { UTF city id; UTF city name }

v6/{city}/shifts (app/schedule/ScheduleCache.kt readWeekdays):
    u8 flags, bit 2 set; i64 version millis (skipped); i8 n;
    n x { i64 a moment of the date (noon UTC); u8 weekday whose timetable runs that day, 1 = Monday .. 7 = Sunday }

v6/{city}/timetable (app/schedule/TransitCache.kt: getTimestamp, getTransportTypes, getIndex,
getStopNames, getRoute):
    u8 flags, bit 4 set; i64 version millis
    i32 length of the type table, then the type table: u8 n; n x u8 type (1 bus, 2 route taxi, 3 trolleybus)
    i32 length of the stop index, then the stop index:
        u16 number of stops (platforms); u16 number of stop names;
        per name: UTF name; u8 n platforms;
            per platform: i16 stop id; f64 latitude; f64 longitude; u8 n types;
                per type: u8 type; u8 n; n x i16 route id (the route directions that call there)
    i32 length of all transport sections (skipped by the readers)
    per type, in type-table order: i32 section length, then the section:
        i16 n routes; i32 length of the id table; n x i16 route id
        i32 length of the labels; per route: u8 0 then u8 number, or u8 1 then UTF number; UTF text
        per route: i32 body length, then the body:
            UTF notes; u8 n stops; n x i16 stop id (the calling order)
            u8 mode: bit 1 = every row has one time per stop, in calling order;
                     bit 2 = minutes as u8 (else UTF text starting with the minutes, e.g. "05к")
            u8 day sets: 8 = two, weekdays then weekend, with no codes; else the count, each with a code
            per day set: [u8 code: 41 Mon-Fri, 57 Mon-Sun, 62 Sat-Sun, else first day | last day << 3]
                u8 n rows (trips); per row: [u8 n times, unless mode bit 1]
                    per time: [u8 index into the stops, unless mode bit 1]; u8 hour; minutes
                    (a trip's times after midnight have hours 0 to 2: they still belong to its day)

A route with a number has two directions, each its own route id with its own stop list: there
and back, calling at platform 0 of each stop going there and at platform 1 coming back.
"""
import datetime
import os
import struct

HERE = os.path.dirname(os.path.abspath(__file__))

BUS, ROUTE_TAXI, TROLLEYBUS = 1, 2, 3
MON_FRI, MON_SUN, SAT_SUN = 41, 57, 62
SAT, SUN = 6 | 6 << 3, 7 | 7 << 3
SORTED, BYTE_MINUTES = 1, 2

TIMETABLE_VERSION = 1735689600000  # 2025-01-01T00:00:00Z
SHIFTS_VERSION = 1735776000000  # 2025-01-02T00:00:00Z
CITIES_VERSION = 1735689600000
NEXT_TIMETABLE_VERSION = 1735776000000  # 2025-01-02T00:00:00Z


def u8(v, top=127):  # most counts are read as signed bytes
    assert 0 <= v <= top, v
    return struct.pack('>B', v)


def i16(v):
    return struct.pack('>h', v)


def u16(v):
    return struct.pack('>H', v)


def i32(v):
    return struct.pack('>i', v)


def i64(v):
    return struct.pack('>q', v)


def f64(v):
    return struct.pack('>d', v)


def utf(s):
    assert all(0 < ord(c) < 0x10000 for c in s), s
    data = s.encode('utf-8')
    return u16(len(data)) + data


def block(data):
    return i32(len(data)) + data


def hm(text):
    hours, minutes = text.split(':')
    return int(hours) * 60 + int(minutes)


def route(kind, number, stops, days, mode=SORTED | BYTE_MINUTES, notes='', mark=None, short_turn=None):
    """days: (code, first departure, last departure, minutes between departures) per day set.
    mark: (suffix, every n-th trip) for text minutes. short_turn: every other trip ends at this
    stop index (needs a mode without SORTED)."""
    return dict(kind=kind, number=number, stops=stops, days=days, mode=mode, notes=notes,
                mark=mark, short_turn=short_turn)


BREST = dict(
    id='brest', name='Брест',
    stops={
        'Вокзал': (52.0975, 23.6690),
        'Площадь Ленина': (52.0935, 23.6850),
        'ЦУМ': (52.0960, 23.6950),
        'Центральный рынок': (52.0995, 23.7050),
        'Улица Московская': (52.0900, 23.7200),
        'Восток': (52.0870, 23.7500),
        'Больница': (52.1060, 23.7150),
        'Ковалёво': (52.1120, 23.7300),
        'Южный городок': (52.0650, 23.6950),
        'Дубровка': (52.1210, 23.6900),
        'Вулька': (52.0750, 23.7650),
        'Гершоны': (52.0800, 23.6300),
    },
    routes=[
        route(BUS, '1', ['Вокзал', 'Площадь Ленина', 'ЦУМ', 'Центральный рынок', 'Улица Московская', 'Восток'],
              [(MON_FRI, '5:40', '23:50', 40), (SAT_SUN, '6:30', '21:30', 60)]),
        route(BUS, '12', ['Гершоны', 'Вокзал', 'ЦУМ', 'Больница', 'Ковалёво'],
              [(MON_SUN, '6:00', '21:30', 45)], mode=BYTE_MINUTES, short_turn=3),
        route(BUS, '21А', ['Южный городок', 'Площадь Ленина', 'Центральный рынок', 'Дубровка'],
              [(MON_FRI, '6:10', '20:10', 60), (SAT, '7:10', '19:10', 90), (SUN, '8:10', '18:10', 120)]),
        route(ROUTE_TAXI, '5', ['Вокзал', 'ЦУМ', 'Улица Московская', 'Вулька'],
              [(MON_FRI, '6:15', '21:15', 30), (SAT_SUN, '7:15', '20:15', 45)],
              mode=SORTED, notes='к — рейс через улицу Кирова', mark=('к', 3)),
        route(TROLLEYBUS, '2', ['Вокзал', 'Площадь Ленина', 'ЦУМ', 'Центральный рынок', 'Больница', 'Дубровка'],
              [(MON_FRI, '5:30', '22:30', 40), (SAT_SUN, '6:00', '22:00', 60)]),
        route(TROLLEYBUS, '6', ['Южный городок', 'ЦУМ', 'Улица Московская', 'Восток'],
              [(MON_FRI, '5:50', '21:50', 50), (SAT_SUN, '7:00', '21:00', 70)]),
    ],
)

BARANAVICY = dict(
    id='baranavicy', name='Барановичи',
    stops={
        'Вокзал': (53.1380, 26.0170),
        'Площадь Ленина': (53.1320, 26.0130),
        'Универмаг': (53.1300, 26.0250),
        'Рынок': (53.1270, 26.0350),
        'Текстильщик': (53.1150, 26.0400),
        'Северный': (53.1550, 26.0100),
        'Больница': (53.1400, 26.0350),
        'Боровки': (53.1500, 26.0500),
    },
    routes=[
        route(BUS, '1', ['Вокзал', 'Площадь Ленина', 'Универмаг', 'Рынок', 'Текстильщик'],
              [(MON_FRI, '5:45', '22:05', 40), (SAT_SUN, '6:45', '21:45', 60)]),
        route(BUS, '3', ['Северный', 'Вокзал', 'Универмаг', 'Больница', 'Боровки'],
              [(MON_FRI, '6:00', '21:00', 50), (SAT_SUN, '7:00', '20:00', 65)]),
        route(ROUTE_TAXI, '14', ['Текстильщик', 'Рынок', 'Универмаг', 'Вокзал', 'Северный'],
              [(MON_SUN, '6:20', '21:20', 45)]),
    ],
)

# Working days moved to Saturdays and the holidays they make up for: date -> weekday whose
# timetable runs that day.
SHIFTS = {
    '2025-01-06': 7, '2025-01-11': 1, '2025-04-28': 7, '2025-04-26': 1, '2025-05-09': 7,
    '2025-07-04': 7, '2025-07-12': 5, '2025-12-26': 7, '2025-12-20': 5,
    '2026-01-02': 7, '2026-01-17': 5, '2026-04-20': 7, '2026-04-25': 1, '2026-11-09': 7, '2026-11-14': 1,
    '2027-01-08': 7, '2027-01-16': 5,
}
LOCAL_SHIFTS = {'baranavicy': {'2025-09-15': 7, '2026-09-14': 7}}  # city day

CITIES = [BREST, BARANAVICY]


def directions(city):
    """Route directions as (id, kind, label, text, stop ids, route), ids from 1 in route order."""
    names = list(city['stops'])
    stop_id = {(name, side): 2 * names.index(name) + side + 1 for name in names for side in (0, 1)}
    result = []
    for r in city['routes']:
        for side, order in ((0, r['stops']), (1, r['stops'][::-1])):
            text = order[0] + ' — ' + order[-1]
            result.append((len(result) + 1, r['kind'], r['number'], text,
                           [stop_id[(name, side)] for name in order], dict(r, back=side == 1)))
    return result, stop_id


def trips(r, first, last, every, stops):
    """Rows of one day set: per trip the (stop index, hour, minute text) it calls at."""
    hops = [2 + (i * 5 + len(stops)) % 3 for i in range(len(stops) - 1)]
    start = hm(first) + (10 if r['back'] else 0)
    rows = []
    for n, t in enumerate(range(start, hm(last) + 1, every)):
        calls = range(len(stops))
        if r['short_turn'] is not None and n % 2 == 1:  # turns at the short-turn stop
            turn = len(stops) - 1 - r['short_turn'] if r['back'] else r['short_turn']
            calls = range(turn, len(stops)) if r['back'] else range(0, turn + 1)
        suffix = r['mark'][0] if r['mark'] and n % r['mark'][1] == 2 else ''
        row, at = [], t
        for i in calls:
            assert at < 27 * 60  # a service day runs to 02:59
            row.append((i, at // 60 % 24, '%02d' % (at % 60) + suffix))
            at += hops[i] if i < len(hops) else 0
        rows.append(row)
    return rows


def body(direction):
    _, _, _, _, stops, r = direction
    mode = r['mode']
    out = utf(r['notes']) + u8(len(stops)) + b''.join(i16(s) for s in stops) + u8(mode)
    codes = [d[0] for d in r['days']]
    out += u8(8) if codes == [MON_FRI, SAT_SUN] else u8(len(codes))
    for code, first, last, every in r['days']:
        if codes != [MON_FRI, SAT_SUN]:
            out += u8(code)
        rows = trips(r, first, last, every, stops)
        out += u8(len(rows), 255)
        for row in rows:
            if not mode & SORTED:
                out += u8(len(row))
            else:
                assert len(row) == len(stops)
            for index, hour, minutes in row:
                if not mode & SORTED:
                    out += u8(index)
                out += u8(hour)
                out += u8(int(minutes)) if mode & BYTE_MINUTES else utf(minutes)
    return out


def timetable(city):
    dirs, stop_id = directions(city)
    kinds = [k for k in (BUS, ROUTE_TAXI, TROLLEYBUS) if any(d[1] == k for d in dirs)]
    out = u8(4) + i64(TIMETABLE_VERSION)
    out += block(u8(len(kinds)) + b''.join(u8(k) for k in kinds))

    index = u16(len(stop_id)) + u16(len(city['stops']))
    for name, (lat, lon) in city['stops'].items():
        index += utf(name) + u8(2)
        for side in (0, 1):
            sid = stop_id[(name, side)]
            served = [(k, [d[0] for d in dirs if d[1] == k and sid in d[4]]) for k in kinds]
            served = [(k, ids) for k, ids in served if ids]
            assert served, name + ' has no route'
            index += i16(sid) + f64(round(lat + (0.0002 if side else -0.0002), 6)) + f64(lon) + u8(len(served))
            for k, ids in served:
                index += u8(k) + u8(len(ids)) + b''.join(i16(i) for i in ids)
    out += block(index)

    sections = b''
    for k in kinds:
        of_kind = [d for d in dirs if d[1] == k]
        section = i16(len(of_kind)) + block(b''.join(i16(d[0]) for d in of_kind))
        labels = b''
        for _, _, number, text, _, _ in of_kind:
            if number.isdigit() and int(number) <= 255:
                labels += u8(0) + u8(int(number), 255)
            else:
                labels += u8(1) + utf(number)
            labels += utf(text)
        section += block(labels)
        section += b''.join(block(body(d)) for d in of_kind)
        sections += block(section)
    return out + block(sections)


def noon_utc_millis(day):
    d = datetime.date.fromisoformat(day)
    return int(datetime.datetime(d.year, d.month, d.day, 12, tzinfo=datetime.timezone.utc).timestamp() * 1000)


def shifts(city):
    days = dict(SHIFTS, **LOCAL_SHIFTS.get(city['id'], {}))
    out = u8(2) + i64(SHIFTS_VERSION) + u8(len(days))
    for day, weekday in sorted(days.items()):
        assert datetime.date.fromisoformat(day).isoweekday() != weekday, day  # the reader keeps moves only
        out += i64(noon_utc_millis(day)) + u8(weekday)
    return out


def cities():
    out = u8(1) + i64(CITIES_VERSION) + u8(len(CITIES))
    for city in CITIES:
        out += utf(city['id']) + utf(city['name'])
    return out


def next_timetable(data):
    """The next version of a Brest timetable: the version and two texts replaced in place (each
    text's UTF-8 as long as before, so the lengths in the file stay right)."""
    data = bytearray(data)
    data[1:9] = i64(NEXT_TIMETABLE_VERSION)
    for old, new in (('ЦУМ', 'ГУМ'), ('Вокзал — Восток', 'Вокзал — Вулька')):
        old, new = old.encode(), new.encode()
        assert len(old) == len(new) and data.count(old) == 1, old
        at = data.index(old)
        data[at:at + len(old)] = new
    return bytes(data)


def write(path, data, updated, custom, folder=HERE):
    full = os.path.join(folder, path)
    os.makedirs(os.path.dirname(full), exist_ok=True)
    with open(full, 'wb') as f:
        f.write(data)
    with open(full + '.metadata', 'w') as f:
        f.write('# metadata of %s, made by make_sample.py\nupdated=%d\n' % (path, updated))
        for key, value in custom.items():
            f.write('%s=%s\n' % (key, value))
    print('%-38s %5d bytes' % (os.path.relpath(full, os.path.dirname(HERE)), len(data)))


def main():
    nxt = os.path.join(os.path.dirname(HERE), 'storage-next')
    for folder in (HERE, nxt):
        write('v6/cities', cities(), CITIES_VERSION, {}, folder)
        for city in CITIES:
            data, version = timetable(city), TIMETABLE_VERSION
            if folder == nxt and city is BREST:
                data, version = next_timetable(data), NEXT_TIMETABLE_VERSION
            write('v6/%s/timetable' % city['id'], data, version, {'ua': 1}, folder)
            write('v6/%s/shifts' % city['id'], shifts(city), SHIFTS_VERSION, {'ua': 1}, folder)


if __name__ == '__main__':
    main()
