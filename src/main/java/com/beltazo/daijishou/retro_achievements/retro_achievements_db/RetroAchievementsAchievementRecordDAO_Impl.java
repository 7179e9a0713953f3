package com.beltazo.daijishou.retro_achievements.retro_achievements_db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.beltazo.daijishou.application_data.RoomDatabaseConverters;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class RetroAchievementsAchievementRecordDAO_Impl implements RetroAchievementsAchievementRecordDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RetroAchievementsAchievementRecordEntity> __insertionAdapterOfRetroAchievementsAchievementRecordEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<RetroAchievementsAchievementRecordEntity> __deletionAdapterOfRetroAchievementsAchievementRecordEntity;

  private final EntityDeletionOrUpdateAdapter<RetroAchievementsAchievementRecordEntity> __updateAdapterOfRetroAchievementsAchievementRecordEntity;

  public RetroAchievementsAchievementRecordDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetroAchievementsAchievementRecordEntity = new EntityInsertionAdapter<RetroAchievementsAchievementRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `RetroAchievementsAchievementRecordEntity` (`id`,`game_record_id`,`achievement_id`,`game_id`,`user_id`,`ordering_index`,`name`,`description`,`url`,`image_url`,`unlock_rate`,`points`,`unlocked_player_count`,`unlocked_hardcore_user_count`,`is_hardcore_unlocked`,`is_unlocked`,`unlocked_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsAchievementRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameRecordId());
        statement.bindLong(3, entity.getAchievementId());
        if (entity.getGameId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGameId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
        statement.bindLong(6, entity.getOrderingIndex());
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getImageUrl());
        }
        statement.bindDouble(11, entity.getUnlockRate());
        statement.bindLong(12, entity.getPoints());
        statement.bindLong(13, entity.getUnlockedPlayerCount());
        statement.bindLong(14, entity.getUnlockedHardcorePlayerCount());
        final int _tmp = entity.isHardcoreUnlocked() ? 1 : 0;
        statement.bindLong(15, _tmp);
        final int _tmp_1 = entity.isUnlocked() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        final Long _tmp_2 = __roomDatabaseConverters.fromDate(entity.getUnlockedTimestamp());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfRetroAchievementsAchievementRecordEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsAchievementRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RetroAchievementsAchievementRecordEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsAchievementRecordEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRetroAchievementsAchievementRecordEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsAchievementRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RetroAchievementsAchievementRecordEntity` SET `id` = ?,`game_record_id` = ?,`achievement_id` = ?,`game_id` = ?,`user_id` = ?,`ordering_index` = ?,`name` = ?,`description` = ?,`url` = ?,`image_url` = ?,`unlock_rate` = ?,`points` = ?,`unlocked_player_count` = ?,`unlocked_hardcore_user_count` = ?,`is_hardcore_unlocked` = ?,`is_unlocked` = ?,`unlocked_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsAchievementRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGameRecordId());
        statement.bindLong(3, entity.getAchievementId());
        if (entity.getGameId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getGameId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
        statement.bindLong(6, entity.getOrderingIndex());
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getImageUrl());
        }
        statement.bindDouble(11, entity.getUnlockRate());
        statement.bindLong(12, entity.getPoints());
        statement.bindLong(13, entity.getUnlockedPlayerCount());
        statement.bindLong(14, entity.getUnlockedHardcorePlayerCount());
        final int _tmp = entity.isHardcoreUnlocked() ? 1 : 0;
        statement.bindLong(15, _tmp);
        final int _tmp_1 = entity.isUnlocked() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        final Long _tmp_2 = __roomDatabaseConverters.fromDate(entity.getUnlockedTimestamp());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        statement.bindLong(18, entity.getId());
      }
    };
  }

  @Override
  public List<Long> insertAll(
      final RetroAchievementsAchievementRecordEntity... retroAchievementsAchievementRecordEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRetroAchievementsAchievementRecordEntity.insertAndReturnIdsList(retroAchievementsAchievementRecordEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(
      final RetroAchievementsAchievementRecordEntity retroAchievementsAchievementRecordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRetroAchievementsAchievementRecordEntity.insertAndReturnId(retroAchievementsAchievementRecordEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(
      final RetroAchievementsAchievementRecordEntity... retroAchievementsAchievementRecordEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRetroAchievementsAchievementRecordEntity.handleMultiple(retroAchievementsAchievementRecordEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(
      final RetroAchievementsAchievementRecordEntity retroAchievementsAchievementRecordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRetroAchievementsAchievementRecordEntity.handle(retroAchievementsAchievementRecordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(
      final RetroAchievementsAchievementRecordEntity... retroAchievementsAchievementRecordEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRetroAchievementsAchievementRecordEntity.handleMultiple(retroAchievementsAchievementRecordEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(
      final RetroAchievementsAchievementRecordEntity retroAchievementsAchievementRecordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRetroAchievementsAchievementRecordEntity.handle(retroAchievementsAchievementRecordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RetroAchievementsAchievementRecordEntity>> selectByUserId(
      final String userId) {
    final String _sql = "SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE user_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsAchievementRecordEntity"}, false, new Callable<List<RetroAchievementsAchievementRecordEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsAchievementRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_record_id");
          final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOrderingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering_index");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfUnlockRate = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_rate");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUnlockedPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_player_count");
          final int _cursorIndexOfUnlockedHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_hardcore_user_count");
          final int _cursorIndexOfIsHardcoreUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hardcore_unlocked");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
          final int _cursorIndexOfUnlockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_timestamp");
          final List<RetroAchievementsAchievementRecordEntity> _result = new ArrayList<RetroAchievementsAchievementRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsAchievementRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGameRecordId;
            _tmpGameRecordId = _cursor.getLong(_cursorIndexOfGameRecordId);
            final long _tmpAchievementId;
            _tmpAchievementId = _cursor.getLong(_cursorIndexOfAchievementId);
            final Long _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpOrderingIndex;
            _tmpOrderingIndex = _cursor.getInt(_cursorIndexOfOrderingIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final float _tmpUnlockRate;
            _tmpUnlockRate = _cursor.getFloat(_cursorIndexOfUnlockRate);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final long _tmpUnlockedPlayerCount;
            _tmpUnlockedPlayerCount = _cursor.getLong(_cursorIndexOfUnlockedPlayerCount);
            final long _tmpUnlockedHardcorePlayerCount;
            _tmpUnlockedHardcorePlayerCount = _cursor.getLong(_cursorIndexOfUnlockedHardcorePlayerCount);
            final boolean _tmpIsHardcoreUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHardcoreUnlocked);
            _tmpIsHardcoreUnlocked = _tmp != 0;
            final boolean _tmpIsUnlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
            _tmpIsUnlocked = _tmp_1 != 0;
            final Date _tmpUnlockedTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnlockedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUnlockedTimestamp);
            }
            _tmpUnlockedTimestamp = __roomDatabaseConverters.toDate(_tmp_2);
            _item = new RetroAchievementsAchievementRecordEntity(_tmpId,_tmpGameRecordId,_tmpAchievementId,_tmpGameId,_tmpUserId,_tmpOrderingIndex,_tmpName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpUnlockRate,_tmpPoints,_tmpUnlockedPlayerCount,_tmpUnlockedHardcorePlayerCount,_tmpIsHardcoreUnlocked,_tmpIsUnlocked,_tmpUnlockedTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RetroAchievementsAchievementRecordEntity> selectByUserIdStatically(
      final String userId) {
    final String _sql = "SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE user_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_record_id");
      final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering_index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUnlockRate = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_rate");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfUnlockedPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_player_count");
      final int _cursorIndexOfUnlockedHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_hardcore_user_count");
      final int _cursorIndexOfIsHardcoreUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hardcore_unlocked");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
      final int _cursorIndexOfUnlockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_timestamp");
      final List<RetroAchievementsAchievementRecordEntity> _result = new ArrayList<RetroAchievementsAchievementRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsAchievementRecordEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGameRecordId;
        _tmpGameRecordId = _cursor.getLong(_cursorIndexOfGameRecordId);
        final long _tmpAchievementId;
        _tmpAchievementId = _cursor.getLong(_cursorIndexOfAchievementId);
        final Long _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpOrderingIndex;
        _tmpOrderingIndex = _cursor.getInt(_cursorIndexOfOrderingIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final float _tmpUnlockRate;
        _tmpUnlockRate = _cursor.getFloat(_cursorIndexOfUnlockRate);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final long _tmpUnlockedPlayerCount;
        _tmpUnlockedPlayerCount = _cursor.getLong(_cursorIndexOfUnlockedPlayerCount);
        final long _tmpUnlockedHardcorePlayerCount;
        _tmpUnlockedHardcorePlayerCount = _cursor.getLong(_cursorIndexOfUnlockedHardcorePlayerCount);
        final boolean _tmpIsHardcoreUnlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHardcoreUnlocked);
        _tmpIsHardcoreUnlocked = _tmp != 0;
        final boolean _tmpIsUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_1 != 0;
        final Date _tmpUnlockedTimestamp;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnlockedTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUnlockedTimestamp);
        }
        _tmpUnlockedTimestamp = __roomDatabaseConverters.toDate(_tmp_2);
        _item = new RetroAchievementsAchievementRecordEntity(_tmpId,_tmpGameRecordId,_tmpAchievementId,_tmpGameId,_tmpUserId,_tmpOrderingIndex,_tmpName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpUnlockRate,_tmpPoints,_tmpUnlockedPlayerCount,_tmpUnlockedHardcorePlayerCount,_tmpIsHardcoreUnlocked,_tmpIsUnlocked,_tmpUnlockedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<RetroAchievementsAchievementRecordEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsAchievementRecordEntity"}, false, new Callable<RetroAchievementsAchievementRecordEntity>() {
      @Override
      @Nullable
      public RetroAchievementsAchievementRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_record_id");
          final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOrderingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering_index");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfUnlockRate = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_rate");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUnlockedPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_player_count");
          final int _cursorIndexOfUnlockedHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_hardcore_user_count");
          final int _cursorIndexOfIsHardcoreUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hardcore_unlocked");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
          final int _cursorIndexOfUnlockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_timestamp");
          final RetroAchievementsAchievementRecordEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGameRecordId;
            _tmpGameRecordId = _cursor.getLong(_cursorIndexOfGameRecordId);
            final long _tmpAchievementId;
            _tmpAchievementId = _cursor.getLong(_cursorIndexOfAchievementId);
            final Long _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpOrderingIndex;
            _tmpOrderingIndex = _cursor.getInt(_cursorIndexOfOrderingIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final float _tmpUnlockRate;
            _tmpUnlockRate = _cursor.getFloat(_cursorIndexOfUnlockRate);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final long _tmpUnlockedPlayerCount;
            _tmpUnlockedPlayerCount = _cursor.getLong(_cursorIndexOfUnlockedPlayerCount);
            final long _tmpUnlockedHardcorePlayerCount;
            _tmpUnlockedHardcorePlayerCount = _cursor.getLong(_cursorIndexOfUnlockedHardcorePlayerCount);
            final boolean _tmpIsHardcoreUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHardcoreUnlocked);
            _tmpIsHardcoreUnlocked = _tmp != 0;
            final boolean _tmpIsUnlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
            _tmpIsUnlocked = _tmp_1 != 0;
            final Date _tmpUnlockedTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnlockedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUnlockedTimestamp);
            }
            _tmpUnlockedTimestamp = __roomDatabaseConverters.toDate(_tmp_2);
            _result = new RetroAchievementsAchievementRecordEntity(_tmpId,_tmpGameRecordId,_tmpAchievementId,_tmpGameId,_tmpUserId,_tmpOrderingIndex,_tmpName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpUnlockRate,_tmpPoints,_tmpUnlockedPlayerCount,_tmpUnlockedHardcorePlayerCount,_tmpIsHardcoreUnlocked,_tmpIsUnlocked,_tmpUnlockedTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RetroAchievementsAchievementRecordEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_record_id");
      final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering_index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUnlockRate = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_rate");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfUnlockedPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_player_count");
      final int _cursorIndexOfUnlockedHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_hardcore_user_count");
      final int _cursorIndexOfIsHardcoreUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hardcore_unlocked");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
      final int _cursorIndexOfUnlockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_timestamp");
      final RetroAchievementsAchievementRecordEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGameRecordId;
        _tmpGameRecordId = _cursor.getLong(_cursorIndexOfGameRecordId);
        final long _tmpAchievementId;
        _tmpAchievementId = _cursor.getLong(_cursorIndexOfAchievementId);
        final Long _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpOrderingIndex;
        _tmpOrderingIndex = _cursor.getInt(_cursorIndexOfOrderingIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final float _tmpUnlockRate;
        _tmpUnlockRate = _cursor.getFloat(_cursorIndexOfUnlockRate);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final long _tmpUnlockedPlayerCount;
        _tmpUnlockedPlayerCount = _cursor.getLong(_cursorIndexOfUnlockedPlayerCount);
        final long _tmpUnlockedHardcorePlayerCount;
        _tmpUnlockedHardcorePlayerCount = _cursor.getLong(_cursorIndexOfUnlockedHardcorePlayerCount);
        final boolean _tmpIsHardcoreUnlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHardcoreUnlocked);
        _tmpIsHardcoreUnlocked = _tmp != 0;
        final boolean _tmpIsUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_1 != 0;
        final Date _tmpUnlockedTimestamp;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnlockedTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUnlockedTimestamp);
        }
        _tmpUnlockedTimestamp = __roomDatabaseConverters.toDate(_tmp_2);
        _result = new RetroAchievementsAchievementRecordEntity(_tmpId,_tmpGameRecordId,_tmpAchievementId,_tmpGameId,_tmpUserId,_tmpOrderingIndex,_tmpName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpUnlockRate,_tmpPoints,_tmpUnlockedPlayerCount,_tmpUnlockedHardcorePlayerCount,_tmpIsHardcoreUnlocked,_tmpIsUnlocked,_tmpUnlockedTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RetroAchievementsAchievementRecordEntity>> selectByGameRecordId(
      final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE game_record_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsAchievementRecordEntity"}, false, new Callable<List<RetroAchievementsAchievementRecordEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsAchievementRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_record_id");
          final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOrderingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering_index");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfUnlockRate = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_rate");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUnlockedPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_player_count");
          final int _cursorIndexOfUnlockedHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_hardcore_user_count");
          final int _cursorIndexOfIsHardcoreUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hardcore_unlocked");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
          final int _cursorIndexOfUnlockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_timestamp");
          final List<RetroAchievementsAchievementRecordEntity> _result = new ArrayList<RetroAchievementsAchievementRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsAchievementRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGameRecordId;
            _tmpGameRecordId = _cursor.getLong(_cursorIndexOfGameRecordId);
            final long _tmpAchievementId;
            _tmpAchievementId = _cursor.getLong(_cursorIndexOfAchievementId);
            final Long _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpOrderingIndex;
            _tmpOrderingIndex = _cursor.getInt(_cursorIndexOfOrderingIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final float _tmpUnlockRate;
            _tmpUnlockRate = _cursor.getFloat(_cursorIndexOfUnlockRate);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final long _tmpUnlockedPlayerCount;
            _tmpUnlockedPlayerCount = _cursor.getLong(_cursorIndexOfUnlockedPlayerCount);
            final long _tmpUnlockedHardcorePlayerCount;
            _tmpUnlockedHardcorePlayerCount = _cursor.getLong(_cursorIndexOfUnlockedHardcorePlayerCount);
            final boolean _tmpIsHardcoreUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHardcoreUnlocked);
            _tmpIsHardcoreUnlocked = _tmp != 0;
            final boolean _tmpIsUnlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
            _tmpIsUnlocked = _tmp_1 != 0;
            final Date _tmpUnlockedTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnlockedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUnlockedTimestamp);
            }
            _tmpUnlockedTimestamp = __roomDatabaseConverters.toDate(_tmp_2);
            _item = new RetroAchievementsAchievementRecordEntity(_tmpId,_tmpGameRecordId,_tmpAchievementId,_tmpGameId,_tmpUserId,_tmpOrderingIndex,_tmpName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpUnlockRate,_tmpPoints,_tmpUnlockedPlayerCount,_tmpUnlockedHardcorePlayerCount,_tmpIsHardcoreUnlocked,_tmpIsUnlocked,_tmpUnlockedTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RetroAchievementsAchievementRecordEntity> selectByGameRecordIdStatically(
      final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE game_record_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_record_id");
      final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering_index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUnlockRate = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_rate");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfUnlockedPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_player_count");
      final int _cursorIndexOfUnlockedHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_hardcore_user_count");
      final int _cursorIndexOfIsHardcoreUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hardcore_unlocked");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
      final int _cursorIndexOfUnlockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_timestamp");
      final List<RetroAchievementsAchievementRecordEntity> _result = new ArrayList<RetroAchievementsAchievementRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsAchievementRecordEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGameRecordId;
        _tmpGameRecordId = _cursor.getLong(_cursorIndexOfGameRecordId);
        final long _tmpAchievementId;
        _tmpAchievementId = _cursor.getLong(_cursorIndexOfAchievementId);
        final Long _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpOrderingIndex;
        _tmpOrderingIndex = _cursor.getInt(_cursorIndexOfOrderingIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final float _tmpUnlockRate;
        _tmpUnlockRate = _cursor.getFloat(_cursorIndexOfUnlockRate);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final long _tmpUnlockedPlayerCount;
        _tmpUnlockedPlayerCount = _cursor.getLong(_cursorIndexOfUnlockedPlayerCount);
        final long _tmpUnlockedHardcorePlayerCount;
        _tmpUnlockedHardcorePlayerCount = _cursor.getLong(_cursorIndexOfUnlockedHardcorePlayerCount);
        final boolean _tmpIsHardcoreUnlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHardcoreUnlocked);
        _tmpIsHardcoreUnlocked = _tmp != 0;
        final boolean _tmpIsUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_1 != 0;
        final Date _tmpUnlockedTimestamp;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnlockedTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUnlockedTimestamp);
        }
        _tmpUnlockedTimestamp = __roomDatabaseConverters.toDate(_tmp_2);
        _item = new RetroAchievementsAchievementRecordEntity(_tmpId,_tmpGameRecordId,_tmpAchievementId,_tmpGameId,_tmpUserId,_tmpOrderingIndex,_tmpName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpUnlockRate,_tmpPoints,_tmpUnlockedPlayerCount,_tmpUnlockedHardcorePlayerCount,_tmpIsHardcoreUnlocked,_tmpIsUnlocked,_tmpUnlockedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsAchievementRecordEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsAchievementRecordEntity"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countAllStatically() {
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsAchievementRecordEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
