#!/usr/bin/env python3
"""Writes data/logo.png, the loan stand-in's placeholder channel logo: a 48x48 solid-colour PNG."""
import os
import struct
import zlib

SIZE, RGB = 48, (0x1E, 0x88, 0xE5)


def chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))


rows = b"".join(b"\0" + bytes(RGB) * SIZE for _ in range(SIZE))
png = (b"\x89PNG\r\n\x1a\n"
       + chunk(b"IHDR", struct.pack(">IIBBBBB", SIZE, SIZE, 8, 2, 0, 0, 0))
       + chunk(b"IDAT", zlib.compress(rows, 9))
       + chunk(b"IEND", b""))
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data", "logo.png"), "wb") as f:
    f.write(png)
