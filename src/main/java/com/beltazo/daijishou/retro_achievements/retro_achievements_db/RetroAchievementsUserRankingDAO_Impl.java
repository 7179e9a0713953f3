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
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class RetroAchievementsUserRankingDAO_Impl implements RetroAchievementsUserRankingDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RetroAchievementsUserRankingEntity> __insertionAdapterOfRetroAchievementsUserRankingEntity;

  private final EntityDeletionOrUpdateAdapter<RetroAchievementsUserRankingEntity> __deletionAdapterOfRetroAchievementsUserRankingEntity;

  private final EntityDeletionOrUpdateAdapter<RetroAchievementsUserRankingEntity> __updateAdapterOfRetroAchievementsUserRankingEntity;

  public RetroAchievementsUserRankingDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetroAchievementsUserRankingEntity = new EntityInsertionAdapter<RetroAchievementsUserRankingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RetroAchievementsUserRankingEntity` (`id`,`user_id`,`whose_perspective`,`granularity`,`url`,`image_url`,`earned_points`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsUserRankingEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getWhosePerspective() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWhosePerspective());
        }
        statement.bindLong(4, entity.getGranularity());
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUrl());
        }
        statement.bindLong(7, entity.getEarnedPoints());
      }
    };
    this.__deletionAdapterOfRetroAchievementsUserRankingEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsUserRankingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RetroAchievementsUserRankingEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsUserRankingEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRetroAchievementsUserRankingEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsUserRankingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RetroAchievementsUserRankingEntity` SET `id` = ?,`user_id` = ?,`whose_perspective` = ?,`granularity` = ?,`url` = ?,`image_url` = ?,`earned_points` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsUserRankingEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getWhosePerspective() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWhosePerspective());
        }
        statement.bindLong(4, entity.getGranularity());
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUrl());
        }
        statement.bindLong(7, entity.getEarnedPoints());
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public long insert(final RetroAchievementsUserRankingEntity retroAchievementsUserRankingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRetroAchievementsUserRankingEntity.insertAndReturnId(retroAchievementsUserRankingEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(
      final RetroAchievementsUserRankingEntity... retroAchievementsUserRankingEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRetroAchievementsUserRankingEntity.insertAndReturnIdsList(retroAchievementsUserRankingEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RetroAchievementsUserRankingEntity retroAchievementsUserRankingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRetroAchievementsUserRankingEntity.handle(retroAchievementsUserRankingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(
      final RetroAchievementsUserRankingEntity... retroAchievementsUserRankingEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRetroAchievementsUserRankingEntity.handleMultiple(retroAchievementsUserRankingEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RetroAchievementsUserRankingEntity retroAchievementsUserRankingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRetroAchievementsUserRankingEntity.handle(retroAchievementsUserRankingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(
      final RetroAchievementsUserRankingEntity... retroAchievementsUserRankingEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRetroAchievementsUserRankingEntity.handleMultiple(retroAchievementsUserRankingEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<RetroAchievementsUserRankingEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsUserRankingEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserRankingEntity"}, false, new Callable<RetroAchievementsUserRankingEntity>() {
      @Override
      @Nullable
      public RetroAchievementsUserRankingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWhosePerspective = CursorUtil.getColumnIndexOrThrow(_cursor, "whose_perspective");
          final int _cursorIndexOfGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "granularity");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfEarnedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "earned_points");
          final RetroAchievementsUserRankingEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpWhosePerspective;
            if (_cursor.isNull(_cursorIndexOfWhosePerspective)) {
              _tmpWhosePerspective = null;
            } else {
              _tmpWhosePerspective = _cursor.getString(_cursorIndexOfWhosePerspective);
            }
            final int _tmpGranularity;
            _tmpGranularity = _cursor.getInt(_cursorIndexOfGranularity);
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
            final int _tmpEarnedPoints;
            _tmpEarnedPoints = _cursor.getInt(_cursorIndexOfEarnedPoints);
            _result = new RetroAchievementsUserRankingEntity(_tmpId,_tmpUserId,_tmpWhosePerspective,_tmpGranularity,_tmpUrl,_tmpImageUrl,_tmpEarnedPoints);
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
  public RetroAchievementsUserRankingEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsUserRankingEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfWhosePerspective = CursorUtil.getColumnIndexOrThrow(_cursor, "whose_perspective");
      final int _cursorIndexOfGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "granularity");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfEarnedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "earned_points");
      final RetroAchievementsUserRankingEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpWhosePerspective;
        if (_cursor.isNull(_cursorIndexOfWhosePerspective)) {
          _tmpWhosePerspective = null;
        } else {
          _tmpWhosePerspective = _cursor.getString(_cursorIndexOfWhosePerspective);
        }
        final int _tmpGranularity;
        _tmpGranularity = _cursor.getInt(_cursorIndexOfGranularity);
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
        final int _tmpEarnedPoints;
        _tmpEarnedPoints = _cursor.getInt(_cursorIndexOfEarnedPoints);
        _result = new RetroAchievementsUserRankingEntity(_tmpId,_tmpUserId,_tmpWhosePerspective,_tmpGranularity,_tmpUrl,_tmpImageUrl,_tmpEarnedPoints);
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
  public List<RetroAchievementsUserRankingEntity> selectByPerspectiveStatically(
      final String whosePerspective) {
    final String _sql = "SELECT * FROM RetroAchievementsUserRankingEntity WHERE whose_perspective = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (whosePerspective == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, whosePerspective);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfWhosePerspective = CursorUtil.getColumnIndexOrThrow(_cursor, "whose_perspective");
      final int _cursorIndexOfGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "granularity");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfEarnedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "earned_points");
      final List<RetroAchievementsUserRankingEntity> _result = new ArrayList<RetroAchievementsUserRankingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsUserRankingEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpWhosePerspective;
        if (_cursor.isNull(_cursorIndexOfWhosePerspective)) {
          _tmpWhosePerspective = null;
        } else {
          _tmpWhosePerspective = _cursor.getString(_cursorIndexOfWhosePerspective);
        }
        final int _tmpGranularity;
        _tmpGranularity = _cursor.getInt(_cursorIndexOfGranularity);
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
        final int _tmpEarnedPoints;
        _tmpEarnedPoints = _cursor.getInt(_cursorIndexOfEarnedPoints);
        _item = new RetroAchievementsUserRankingEntity(_tmpId,_tmpUserId,_tmpWhosePerspective,_tmpGranularity,_tmpUrl,_tmpImageUrl,_tmpEarnedPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RetroAchievementsUserRankingEntity>> selectByPerspective(
      final String whosePerspective) {
    final String _sql = "SELECT * FROM RetroAchievementsUserRankingEntity WHERE whose_perspective = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (whosePerspective == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, whosePerspective);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserRankingEntity"}, false, new Callable<List<RetroAchievementsUserRankingEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsUserRankingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWhosePerspective = CursorUtil.getColumnIndexOrThrow(_cursor, "whose_perspective");
          final int _cursorIndexOfGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "granularity");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfEarnedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "earned_points");
          final List<RetroAchievementsUserRankingEntity> _result = new ArrayList<RetroAchievementsUserRankingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsUserRankingEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpWhosePerspective;
            if (_cursor.isNull(_cursorIndexOfWhosePerspective)) {
              _tmpWhosePerspective = null;
            } else {
              _tmpWhosePerspective = _cursor.getString(_cursorIndexOfWhosePerspective);
            }
            final int _tmpGranularity;
            _tmpGranularity = _cursor.getInt(_cursorIndexOfGranularity);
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
            final int _tmpEarnedPoints;
            _tmpEarnedPoints = _cursor.getInt(_cursorIndexOfEarnedPoints);
            _item = new RetroAchievementsUserRankingEntity(_tmpId,_tmpUserId,_tmpWhosePerspective,_tmpGranularity,_tmpUrl,_tmpImageUrl,_tmpEarnedPoints);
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
  public LiveData<List<RetroAchievementsUserRankingEntity>> selectByPerspectiveAndGranularity(
      final String whosePerspective, final int granularity) {
    final String _sql = "SELECT * FROM RetroAchievementsUserRankingEntity WHERE whose_perspective = ? AND granularity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (whosePerspective == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, whosePerspective);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, granularity);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserRankingEntity"}, false, new Callable<List<RetroAchievementsUserRankingEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsUserRankingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWhosePerspective = CursorUtil.getColumnIndexOrThrow(_cursor, "whose_perspective");
          final int _cursorIndexOfGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "granularity");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfEarnedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "earned_points");
          final List<RetroAchievementsUserRankingEntity> _result = new ArrayList<RetroAchievementsUserRankingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsUserRankingEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpWhosePerspective;
            if (_cursor.isNull(_cursorIndexOfWhosePerspective)) {
              _tmpWhosePerspective = null;
            } else {
              _tmpWhosePerspective = _cursor.getString(_cursorIndexOfWhosePerspective);
            }
            final int _tmpGranularity;
            _tmpGranularity = _cursor.getInt(_cursorIndexOfGranularity);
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
            final int _tmpEarnedPoints;
            _tmpEarnedPoints = _cursor.getInt(_cursorIndexOfEarnedPoints);
            _item = new RetroAchievementsUserRankingEntity(_tmpId,_tmpUserId,_tmpWhosePerspective,_tmpGranularity,_tmpUrl,_tmpImageUrl,_tmpEarnedPoints);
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
  public List<RetroAchievementsUserRankingEntity> selectByPerspectiveAndGranularityStatically(
      final String whosePerspective, final int granularity) {
    final String _sql = "SELECT * FROM RetroAchievementsUserRankingEntity WHERE whose_perspective = ? AND granularity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (whosePerspective == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, whosePerspective);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, granularity);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfWhosePerspective = CursorUtil.getColumnIndexOrThrow(_cursor, "whose_perspective");
      final int _cursorIndexOfGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "granularity");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfEarnedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "earned_points");
      final List<RetroAchievementsUserRankingEntity> _result = new ArrayList<RetroAchievementsUserRankingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsUserRankingEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpWhosePerspective;
        if (_cursor.isNull(_cursorIndexOfWhosePerspective)) {
          _tmpWhosePerspective = null;
        } else {
          _tmpWhosePerspective = _cursor.getString(_cursorIndexOfWhosePerspective);
        }
        final int _tmpGranularity;
        _tmpGranularity = _cursor.getInt(_cursorIndexOfGranularity);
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
        final int _tmpEarnedPoints;
        _tmpEarnedPoints = _cursor.getInt(_cursorIndexOfEarnedPoints);
        _item = new RetroAchievementsUserRankingEntity(_tmpId,_tmpUserId,_tmpWhosePerspective,_tmpGranularity,_tmpUrl,_tmpImageUrl,_tmpEarnedPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAllStatically() {
    final String _sql = "SELECT count(*) FROM RetroAchievementsUserRankingEntity";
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

  @Override
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT count(*) FROM RetroAchievementsUserRankingEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserRankingEntity"}, false, new Callable<Integer>() {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
