/*
 * Groups enums that pair each named case with a fixed integer code, read through a getter. Callers
 * read this number, not the ordinal, so for example Remove gives 2 while its ordinal is 1.
 */
package com.app.wrench.autheneticationapp.Enumeratorhandler;

public class EnumeratorValues {

    public enum Operation {

        Create(1),
        Remove(2);
        public int OPERATION_ID;

        Operation(int OPERATION_ID) {
            this.OPERATION_ID = OPERATION_ID;
        }

        public int getOPERATION_ID() {
            return OPERATION_ID;
        }
    };


    public enum DeviceType {

        Mobile(1);
        public int DEVICE_TYPE_ID;

        DeviceType(int DEVICE_TYPE_ID) {
            this.DEVICE_TYPE_ID = DEVICE_TYPE_ID;
        }

        /**
         * Despite its name, this getter returns the code of whichever constant it is called on;
         * Mobile gives 1.
         */
        public int getMobile() {
            return DEVICE_TYPE_ID;
        }
    }


    public enum OtpType {

        New(1),
        ForgotPassword(2),
        MultifactorAuthentication(3),
        RegisterDevice(4);


        /**
         * The field shares its name with the enclosing enum type; getOtpType returns it, for
         * example 3 for MultifactorAuthentication.
         */
        public int OtpType;

        OtpType(int otpType){
            this.OtpType=otpType;
        }

        public int getOtpType() {
            return OtpType;
        }
    };
}
