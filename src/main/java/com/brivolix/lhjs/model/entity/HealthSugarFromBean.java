/*
 * Holds three double values (height, low, normal), a DefaultBloodEntity with three doubles and a
 * noteId, and a table list whose entries each pair a date string with a list of records. Data
 * comes in only through setters and goes out through getters, which return the stored objects and
 * lists themselves, not copies. The nested types are static, so each can be created on its own.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

import java.util.List;

public class HealthSugarFromBean extends BaseBean{

    /**
     * These three doubles read 0.0 until set, so an unset value cannot be told apart from an
     * explicit zero.
     */
    private double height;
    private double low;
    private double normal;
    private DefaultBloodEntity defaultBlood;
    /**
     * Null until setTable is called; getTable returns that same list, so adding or removing
     * entries through it changes this bean, and a null list and an empty one are distinct states.
     */
    private List<TableEntity> table;

    public void setHeight(double height) {
        this.height = height;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setNormal(double normal) {
        this.normal = normal;
    }

    public void setDefaultBlood(DefaultBloodEntity defaultBlood) {
        this.defaultBlood = defaultBlood;
    }

    public void setTable(List<TableEntity> table) {
        this.table = table;
    }

    public double getHeight() {
        return height;
    }

    public double getLow() {
        return low;
    }

    public double getNormal() {
        return normal;
    }

    public DefaultBloodEntity getDefaultBlood() {
        return defaultBlood;
    }

    public List<TableEntity> getTable() {
        return table;
    }

    /**
     * Its values are doubles named val1 to val3, unlike the String slots valueOne to valueFour in
     * ListsEntity, so moving a value between the two needs parsing or formatting.
     */
    public static class DefaultBloodEntity {

        private double val3;
        private double val2;
        private double val1;
        private int noteId;

        public void setVal3(double val3) {
            this.val3 = val3;
        }

        public void setVal2(double val2) {
            this.val2 = val2;
        }

        public void setVal1(double val1) {
            this.val1 = val1;
        }

        public void setNoteId(int noteId) {
            this.noteId = noteId;
        }

        public double getVal3() {
            return val3;
        }

        public double getVal2() {
            return val2;
        }

        public double getVal1() {
            return val1;
        }

        public int getNoteId() {
            return noteId;
        }
    }

    /**
     * Groups records under one date string; lists may be null or empty, and nothing checks that
     * its records belong to that date.
     */
    public static class TableEntity {

        private String date;
        private List<ListsEntity> lists;

        public void setDate(String date) {
            this.date = date;
        }

        public void setLists(List<ListsEntity> lists) {
            this.lists = lists;
        }

        public String getDate() {
            return date;
        }

        public List<ListsEntity> getLists() {
            return lists;
        }

        /**
         * Nested two levels deep and static, so it is named
         * HealthSugarFromBean.TableEntity.ListsEntity from outside; its fields mirror
         * HealthSugarDetailBean.BloodEntity exactly.
         */
        public static class ListsEntity {

            private String valueFour;
            private String createTime;
            private String valueOne;
            private String valueThree;
            private String valueTwo;
            /**
             * noteId, id, type and userId are ints that read 0 when unset, while the String fields
             * read null.
             */
            private int noteId;
            private int id;
            private int type;
            private String autoTime;
            private int userId;

            public void setValueFour(String valueFour) {
                this.valueFour = valueFour;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setValueOne(String valueOne) {
                this.valueOne = valueOne;
            }

            public void setValueThree(String valueThree) {
                this.valueThree = valueThree;
            }

            public void setValueTwo(String valueTwo) {
                this.valueTwo = valueTwo;
            }

            public void setNoteId(int noteId) {
                this.noteId = noteId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setAutoTime(String autoTime) {
                this.autoTime = autoTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getValueFour() {
                return valueFour;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getValueOne() {
                return valueOne;
            }

            public String getValueThree() {
                return valueThree;
            }

            public String getValueTwo() {
                return valueTwo;
            }

            public int getNoteId() {
                return noteId;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getAutoTime() {
                return autoTime;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
